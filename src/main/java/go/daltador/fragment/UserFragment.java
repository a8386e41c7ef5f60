/*
 * Holds a user as selected by the UserFragment GraphQL fragment: type name, username, display
 * name, avatar, partner status and role, with no nested objects. Mapper reads the six fields from
 * a ResponseReader by their index in $responseFields and builds an immutable instance, converting
 * the two enum fields from raw strings. marshaller() writes the fields back in the same order,
 * with the enums sent as rawValue(). Every field is required, so the constructor rejects any null,
 * and toString and hashCode are cached lazily in volatile fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class UserFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment UserFragment on User {\n"
      + "  __typename\n"
      + "  username\n"
      + "  displayname\n"
      + "  avatar\n"
      + "  partnerStatus\n"
      + "  role\n"
      + "}";

  /**
   * Index order is shared with marshaller() and Mapper.map. avatar sits at index 3 here but at
   * index 1 in UserConnectFragment, so indexes cannot be copied between the two classes. None of
   * these fields is marked optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("username", "username", null, false, Collections.emptyList()),
    ResponseField.forString("displayname", "displayname", null, false, Collections.emptyList()),
    ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.emptyList()),
    ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.emptyList()),
    ResponseField.forString("role", "role", null, false, Collections.emptyList())
  };

  final @NotNull String __typename;

  final @NotNull String username;

  final @NotNull String displayname;

  /**
   * Held as a String although its response field uses the URL custom scalar.
   */
  final @NotNull String avatar;

  final @NotNull PartnerStatus partnerStatus;

  final @NotNull Role role;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Separate flag because a computed hash of 0 would otherwise look like "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public UserFragment(@NotNull String __typename, @NotNull String username,
      @NotNull String displayname, @NotNull String avatar, @NotNull PartnerStatus partnerStatus,
      @NotNull Role role) {
    // Every field is required, so every argument is checked, and a null argument throws a
    // NullPointerException that names it.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.username = Utils.checkNotNull(username, "username == null");
    this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    this.avatar = Utils.checkNotNull(avatar, "avatar == null");
    this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
    this.role = Utils.checkNotNull(role, "role == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String username() {
    return this.username;
  }

  public @NotNull String displayname() {
    return this.displayname;
  }

  public @NotNull String avatar() {
    return this.avatar;
  }

  public @NotNull PartnerStatus partnerStatus() {
    return this.partnerStatus;
  }

  public @NotNull Role role() {
    return this.role;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], username);
        writer.writeString($responseFields[2], displayname);
        // Cast is required so that writeCustom receives the field carrying the URL scalar.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], avatar);
        // Both enums are written as raw strings, the form Mapper reads back before converting.
        writer.writeString($responseFields[4], partnerStatus.rawValue());
        writer.writeString($responseFields[5], role.rawValue());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built at most once per thread race; all inputs are final, so any rebuilt string is equal
      // to the cached one.
      $toString = "UserFragment{"
        + "__typename=" + __typename + ", "
        + "username=" + username + ", "
        + "displayname=" + displayname + ", "
        + "avatar=" + avatar + ", "
        + "partnerStatus=" + partnerStatus + ", "
        + "role=" + role
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserFragment) {
      UserFragment that = (UserFragment) o;
      return this.__typename.equals(that.__typename)
       && this.username.equals(that.username)
       && this.displayname.equals(that.displayname)
       && this.avatar.equals(that.avatar)
       && this.partnerStatus.equals(that.partnerStatus)
       && this.role.equals(that.role);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Starts at 1 and, for each of the six fields in order, multiplies by 1000003 and XORs in
      // that field's hash, with wrapping int overflow. The first step gives 1000003 ^
      // hash(__typename).
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= displayname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= partnerStatus.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      // The hash is stored before the volatile flag, so a reader that sees the flag set also sees
      // the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<UserFragment> {
    @Override
    public UserFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String username = reader.readString($responseFields[1]);
      final String displayname = reader.readString($responseFields[2]);
      final String avatar = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String partnerStatus = reader.readString($responseFields[4]);
      final String role = reader.readString($responseFields[5]);
      // Each enum is converted with safeValueOf only when a string was read. A missing string
      // passes null to the constructor, whose checks then reject it.
      return new UserFragment(__typename, username, displayname, avatar, partnerStatus != null ? PartnerStatus.safeValueOf(partnerStatus) : null, role != null ? Role.safeValueOf(role) : null);
    }
  }
}

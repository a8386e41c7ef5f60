/*
 * Holds one user's profile data from a GraphQL User fragment and converts it between a response
 * and Java objects. Mapper reads each field from a ResponseReader by its index in $responseFields.
 * It turns the partner status, role and badge strings into PartnerStatus, Role and BadgeType
 * values, hands the nested private block to Private.Mapper, and passes everything to the
 * constructor. marshaller() writes the fields back out through the same table in the same order.
 * Instances do not change after construction, except for the lazily cached toString and hashCode
 * values.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.BadgeType;
import go.daltador.type.CustomType;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;

import java.util.Collections;
import java.util.List;

public class MeFragment implements GraphqlFragment {
  /**
   * The indices into this table are hard-wired in marshaller() and Mapper.map, so reordering or
   * inserting an entry shifts every later index in both places. The fourth argument marks a field
   * as optional; only private and subCashbacked are optional, matching the two constructor
   * arguments that skip the null check.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("username", "username", null, false, Collections.emptyList()),
    ResponseField.forString("displayname", "displayname", null, false, Collections.emptyList()),
    ResponseField.forCustomType("avatar", "avatar", null, false, CustomType.URL, Collections.emptyList()),
    ResponseField.forString("partnerStatus", "partnerStatus", null, false, Collections.emptyList()),
    ResponseField.forString("role", "role", null, false, Collections.emptyList()),
    ResponseField.forList("myChatBadges", "myChatBadges", null, false, Collections.emptyList()),
    ResponseField.forList("myChatBadgesStr", "myChatBadgesStr", null, false, Collections.emptyList()),
    ResponseField.forObject("private", "private", null, true, Collections.emptyList()),
    ResponseField.forBoolean("subCashbacked", "subCashbacked", null, true, Collections.emptyList())
  };

  /**
   * Query text for this fragment. Its field list must name the same fields as $responseFields,
   * including the four subfields of private that Private.$responseFields reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MeFragment on User {\n"
      + "  __typename\n"
      + "  username\n"
      + "  displayname\n"
      + "  avatar\n"
      + "  partnerStatus\n"
      + "  role\n"
      + "  myChatBadges\n"
      + "  myChatBadgesStr\n"
      + "  private {\n"
      + "    __typename\n"
      + "    accessToken\n"
      + "    email\n"
      + "    emailVerified\n"
      + "    hasSubscribed\n"
      + "  }\n"
      + "  subCashbacked\n"
      + "}";

  final String __typename;

  final String username;

  final String displayname;

  final String avatar;

  /**
   * Kept as a typed value; it is written back through rawValue() and read back through
   * PartnerStatus.safeValueOf.
   */
  final PartnerStatus partnerStatus;

  final Role role;

  /**
   * Holds typed badge values that are marshalled as strings item by item; myChatBadgesStr below
   * holds plain strings and is written unchanged.
   */
  final List<BadgeType> myChatBadges;

  final List<String> myChatBadgesStr;

  /**
   * May be null, because the private field is optional and the constructor does not check it.
   */
  final Private private_;

  @Deprecated
  final Boolean subCashbacked;

  /**
   * Caches for toString and hashCode. They are volatile so that a value computed on one thread is
   * seen by others, and transient so that they are left out of serialization.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public MeFragment(String __typename, String username,
      String displayname, String avatar, PartnerStatus partnerStatus,
      Role role, List<BadgeType> myChatBadges,
      List<String> myChatBadgesStr, Private private_,
      @Deprecated Boolean subCashbacked) {
    // Utils.checkNotNull throws a NullPointerException carrying the given message. Every required
    // field is checked here, so the other methods can call methods on these fields without null
    // tests.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.username = Utils.checkNotNull(username, "username == null");
    this.displayname = Utils.checkNotNull(displayname, "displayname == null");
    this.avatar = Utils.checkNotNull(avatar, "avatar == null");
    this.partnerStatus = Utils.checkNotNull(partnerStatus, "partnerStatus == null");
    this.role = Utils.checkNotNull(role, "role == null");
    this.myChatBadges = Utils.checkNotNull(myChatBadges, "myChatBadges == null");
    this.myChatBadgesStr = Utils.checkNotNull(myChatBadgesStr, "myChatBadgesStr == null");
    // These two are optional in $responseFields, so null is stored as is; equals, hashCode and
    // marshal test them for null separately.
    this.private_ = private_;
    this.subCashbacked = subCashbacked;
  }

  public String __typename() {
    return this.__typename;
  }

  public String username() {
    return this.username;
  }

  public String displayname() {
    return this.displayname;
  }

  public String avatar() {
    return this.avatar;
  }

  public PartnerStatus partnerStatus() {
    return this.partnerStatus;
  }

  public Role role() {
    return this.role;
  }

  public List<BadgeType> myChatBadges() {
    return this.myChatBadges;
  }

  public List<String> myChatBadgesStr() {
    return this.myChatBadgesStr;
  }

  public Private private_() {
    return this.private_;
  }

  @Deprecated
  public Boolean subCashbacked() {
    return this.subCashbacked;
  }

  /**
   * Builds a fresh marshaller on each call. It reads the fields of this instance when marshal runs
   * and writes them in table order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], username);
        writer.writeString($responseFields[2], displayname);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], avatar);
        // Enum-like values go out as their raw string forms, the same strings Mapper later parses
        // with safeValueOf.
        writer.writeString($responseFields[4], partnerStatus.rawValue());
        writer.writeString($responseFields[5], role.rawValue());
        // The ListWriter gets an untyped List, so each item is cast back to BadgeType before its
        // raw value is written.
        writer.writeList($responseFields[6], myChatBadges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString(((BadgeType) item).rawValue());
            }
          }
        });
        writer.writeList($responseFields[7], myChatBadgesStr, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        // An absent private block is written as a null object instead of calling marshaller() on a
        // null reference.
        writer.writeObject($responseFields[8], private_ != null ? private_.marshaller() : null);
        writer.writeBoolean($responseFields[9], subCashbacked);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built on the first call and then reused. Two threads may both build it, but
    // both get the same text because the fields are final. List contents are captured as they
    // stand at that first call.
    if ($toString == null) {
      StringBuilder builder = new StringBuilder("MeFragment{");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("username=").append(username).append(", ");
      builder.append("displayname=").append(displayname).append(", ");
      builder.append("avatar=").append(avatar).append(", ");
      builder.append("partnerStatus=").append(partnerStatus).append(", ");
      builder.append("role=").append(role).append(", ");
      builder.append("myChatBadges=").append(myChatBadges).append(", ");
      builder.append("myChatBadgesStr=").append(myChatBadgesStr).append(", ");
      builder.append("private_=").append(private_).append(", ");
      builder.append("subCashbacked=").append(subCashbacked);
      builder.append("}");
      $toString = builder.toString();
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares all ten fields. The lists use List.equals, so element order matters, and only the
    // two optional fields are compared null-safely.
    if (o instanceof MeFragment) {
      MeFragment that = (MeFragment) o;
      return this.__typename.equals(that.__typename)
       && this.username.equals(that.username)
       && this.displayname.equals(that.displayname)
       && this.avatar.equals(that.avatar)
       && this.partnerStatus.equals(that.partnerStatus)
       && this.role.equals(that.role)
       && this.myChatBadges.equals(that.myChatBadges)
       && this.myChatBadgesStr.equals(that.myChatBadgesStr)
       && (this.private_ == null ? that.private_ == null : this.private_.equals(that.private_))
       && (this.subCashbacked == null ? that.subCashbacked == null : this.subCashbacked.equals(that.subCashbacked));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Like toString, the hash is computed once and then reused.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field's hash, starting from 1.
      // After the first field h is 1000003 ^ __typename.hashCode(), and the int overflow on later
      // multiplications is expected. A null optional field contributes 0.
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
      h *= 1000003;
      h ^= myChatBadges.hashCode();
      h *= 1000003;
      h ^= myChatBadgesStr.hashCode();
      h *= 1000003;
      h ^= (private_ == null) ? 0 : private_.hashCode();
      h *= 1000003;
      h ^= (subCashbacked == null) ? 0 : subCashbacked.hashCode();
      // $hashCode is written before the volatile flag. A thread that sees $hashCodeMemoized as
      // true is therefore guaranteed to also see the stored hash, not the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds the nested private subobject of the fragment, with its own field table, caches and
   * Mapper laid out like the outer class.
   */
  public static class Private {
    /**
     * Every field here is required. The indices are used directly by Private.marshaller() and
     * Private.Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("accessToken", "accessToken", null, false, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, false, CustomType.EMAILADDRESS, Collections.emptyList()),
      ResponseField.forBoolean("emailVerified", "emailVerified", null, false, Collections.emptyList()),
      ResponseField.forBoolean("hasSubscribed", "hasSubscribed", null, false, Collections.emptyList())
    };

    final String __typename;

    final String accessToken;

    final String email;

    final boolean emailVerified;

    final boolean hasSubscribed;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Private(String __typename, String accessToken, String email,
        boolean emailVerified, boolean hasSubscribed) {
      // The three strings are null-checked. The two booleans are primitives and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.accessToken = Utils.checkNotNull(accessToken, "accessToken == null");
      this.email = Utils.checkNotNull(email, "email == null");
      this.emailVerified = emailVerified;
      this.hasSubscribed = hasSubscribed;
    }

    public String __typename() {
      return this.__typename;
    }

    public String accessToken() {
      return this.accessToken;
    }

    public String email() {
      return this.email;
    }

    public boolean emailVerified() {
      return this.emailVerified;
    }

    public boolean hasSubscribed() {
      return this.hasSubscribed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], accessToken);
          // email is declared with CustomType.EMAILADDRESS, so it goes through writeCustom; the
          // value is still held as a String.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], email);
          writer.writeBoolean($responseFields[3], emailVerified);
          writer.writeBoolean($responseFields[4], hasSubscribed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Private{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("accessToken=").append(accessToken).append(", ");
        builder.append("email=").append(email).append(", ");
        builder.append("emailVerified=").append(emailVerified).append(", ");
        builder.append("hasSubscribed=").append(hasSubscribed);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Private) {
        Private that = (Private) o;
        return this.__typename.equals(that.__typename)
         && this.accessToken.equals(that.accessToken)
         && this.email.equals(that.email)
         && this.emailVerified == that.emailVerified
         && this.hasSubscribed == that.hasSubscribed;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= accessToken.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        // Primitive booleans are boxed to get a hash: Boolean.hashCode gives 1231 for true and
        // 1237 for false.
        h ^= Boolean.valueOf(emailVerified).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasSubscribed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five private fields in table order and builds a Private. The outer Mapper calls it
     * only from inside readObject for the private field.
     */
    public static final class Mapper implements ResponseFieldMapper<Private> {
      @Override
      public Private map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String accessToken = reader.readString($responseFields[1]);
        final String email = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final boolean emailVerified = reader.readBoolean($responseFields[3]);
        final boolean hasSubscribed = reader.readBoolean($responseFields[4]);
        return new Private(__typename, accessToken, email, emailVerified, hasSubscribed);
      }
    }
  }

  /**
   * Reads one MeFragment from a response. The field order and the required-field rules follow
   * $responseFields and the constructor.
   */
  public static final class Mapper implements ResponseFieldMapper<MeFragment> {
    /**
     * A single Private.Mapper is created with this Mapper and reused for each nested private
     * object it reads.
     */
    final Private.Mapper private_FieldMapper = new Private.Mapper();

    @Override
    public MeFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String username = reader.readString($responseFields[1]);
      final String displayname = reader.readString($responseFields[2]);
      // readCustomType returns Object; avatar is cast to String because that is how the URL custom
      // type is stored here.
      final String avatar = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String partnerStatusStr = reader.readString($responseFields[4]);
      // A null raw string yields a null PartnerStatus, and the constructor then rejects it with
      // its null check. The same applies to role below.
      final PartnerStatus partnerStatus = partnerStatusStr != null ? PartnerStatus.safeValueOf(partnerStatusStr) : null;
      final String roleStr = reader.readString($responseFields[5]);
      final Role role = roleStr != null ? Role.safeValueOf(roleStr) : null;
      // Each list item is read as a string. Badges are converted through BadgeType.safeValueOf,
      // while myChatBadgesStr keeps the strings unchanged.
      final List<BadgeType> myChatBadges = reader.readList($responseFields[6], new ResponseReader.ListReader<BadgeType>() {
        @Override
        public BadgeType read(ResponseReader.ListItemReader listItemReader) {
          return BadgeType.safeValueOf(listItemReader.readString());
        }
      });
      final List<String> myChatBadgesStr = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The nested reader is passed to the shared Private.Mapper. private_ may end up null, which
      // the constructor accepts.
      final Private private_ = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Private>() {
        @Override
        public Private read(ResponseReader reader) {
          return private_FieldMapper.map(reader);
        }
      });
      final Boolean subCashbacked = reader.readBoolean($responseFields[9]);
      return new MeFragment(__typename, username, displayname, avatar, partnerStatus, role, myChatBadges, myChatBadgesStr, private_, subCashbacked);
    }
  }
}

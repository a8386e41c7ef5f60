/*
 * Wraps a username and a friendName as an immutable GraphQL input for Apollo. Construction goes
 * through Builder, whose build() rejects null for either name. marshaller() writes both strings as
 * given. equals compares both fields, and hashCode folds them in order and caches the result.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Because both fields are guaranteed non-null, equals and hashCode dereference them directly.
 */
public final class InviteFriendReq implements InputType {
  private final String username;

  private final String friendName;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InviteFriendReq(String username, String friendName) {
    this.username = username;
    this.friendName = friendName;
  }

  public String username() {
    return this.username;
  }

  public String friendName() {
    return this.friendName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both values are sent verbatim under keys named after the fields, username first.
        writer.writeString("username", username);
        writer.writeString("friendName", friendName);
      }
    };
  }

  /**
   * Computes 1 times 1000003, XORs in username's hash, multiplies by 1000003 again and XORs in
   * friendName's hash. Swapping the two names usually changes the hash.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= friendName.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InviteFriendReq) {
      InviteFriendReq that = (InviteFriendReq) o;
      return (this.username.equals(that.username))
           && (this.friendName.equals(that.friendName));
    }
    return false;
  }

  public static final class Builder {
    private String username;

    private String friendName;

    Builder() {
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder friendName(String friendName) {
      this.friendName = friendName;
      return this;
    }

    /**
     * Checks username first, so it is the one reported when both are missing.
     */
    public InviteFriendReq build() {
      Utils.checkNotNull(username, "username == null");
      Utils.checkNotNull(friendName, "friendName == null");
      return new InviteFriendReq(username, friendName);
    }
  }
}

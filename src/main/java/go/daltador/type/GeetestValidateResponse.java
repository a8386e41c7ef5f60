/*
 * Carries four strings (sessionID, challenge, validate and seccode) as one immutable GraphQL input
 * object for Apollo. Callers fill a Builder and call build(), which refuses any null field. That
 * guarantee lets marshaller(), equals and hashCode use every field without null checks.
 * marshaller() writes the four strings under their own names in a fixed order. The hash mixes all
 * four fields and is cached after the first call.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class GeetestValidateResponse implements InputType {
  private final String sessionID;

  private final String challenge;

  private final String validate;

  private final String seccode;

  /**
   * Holds the cached hash; it is valid only once $hashCodeMemoized is true, and stays valid
   * because the fields never change.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so instances are made only through Builder.build(), which checks each
   * argument for null.
   */
  GeetestValidateResponse(String sessionID, String challenge, String validate, String seccode) {
    this.sessionID = sessionID;
    this.challenge = challenge;
    this.validate = validate;
    this.seccode = seccode;
  }

  public String sessionID() {
    return this.sessionID;
  }

  public String challenge() {
    return this.challenge;
  }

  public String validate() {
    return this.validate;
  }

  public String seccode() {
    return this.seccode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // Writes the four values as plain strings under keys that match their field names; nothing
      // is omitted or transformed.
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("sessionID", sessionID);
        writer.writeString("challenge", challenge);
        writer.writeString("validate", validate);
        writer.writeString("seccode", seccode);
      }
    };
  }

  /**
   * Begins with 1 and repeats multiply-by-1000003 then XOR for sessionID, challenge, validate and
   * seccode in that order. Two responses that hold the same strings in different fields therefore
   * usually hash differently.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= sessionID.hashCode();
      h *= 1000003;
      h ^= challenge.hashCode();
      h *= 1000003;
      h ^= validate.hashCode();
      h *= 1000003;
      h ^= seccode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * True only for another GeetestValidateResponse whose four strings all match; null returns
   * false.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeetestValidateResponse) {
      GeetestValidateResponse that = (GeetestValidateResponse) o;
      return (this.sessionID.equals(that.sessionID))
           && (this.challenge.equals(that.challenge))
           && (this.validate.equals(that.validate))
           && (this.seccode.equals(that.seccode));
    }
    return false;
  }

  /**
   * Mutable and reusable: each setter overwrites one field and returns the builder for chaining.
   */
  public static final class Builder {
    private String sessionID;

    private String challenge;

    private String validate;

    private String seccode;

    Builder() {
    }

    public Builder sessionID(String sessionID) {
      this.sessionID = sessionID;
      return this;
    }

    public Builder challenge(String challenge) {
      this.challenge = challenge;
      return this;
    }

    public Builder validate(String validate) {
      this.validate = validate;
      return this;
    }

    public Builder seccode(String seccode) {
      this.seccode = seccode;
      return this;
    }

    /**
     * Checks the fields in declaration order and throws for the first one still null, so a partly
     * filled builder cannot produce an instance.
     */
    public GeetestValidateResponse build() {
      Utils.checkNotNull(sessionID, "sessionID == null");
      Utils.checkNotNull(challenge, "challenge == null");
      Utils.checkNotNull(validate, "validate == null");
      Utils.checkNotNull(seccode, "seccode == null");
      return new GeetestValidateResponse(sessionID, challenge, validate, seccode);
    }
  }
}

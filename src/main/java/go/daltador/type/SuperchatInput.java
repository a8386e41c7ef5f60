/*
 * Carries the sender, the recipient and the donation type of a superchat as an immutable GraphQL
 * input object. All three fields are required: build() throws NullPointerException naming the
 * first missing one, checked in the order from, to, type. marshaller() writes the two strings as
 * they are and the type as its raw string. equals() and the cached hash cover all three fields.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class SuperchatInput implements InputType {
  private final String from;

  private final String to;

  /**
   * Sent as its raw string, so DonationType must supply rawValue() for each constant used here.
   */
  private final DonationType type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SuperchatInput(String from, String to, DonationType type) {
    this.from = from;
    this.to = to;
    this.type = type;
  }

  public String from() {
    return this.from;
  }

  public String to() {
    return this.to;
  }

  public DonationType type() {
    return this.type;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Writes every field on every call, since none is optional.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("from", SuperchatInput.this.from);
        writer.writeString("to", SuperchatInput.this.to);
        writer.writeString("type", SuperchatInput.this.type.rawValue());
      }
    };
  }

  /**
   * Starts at 1, multiplies by 1000003 and XORs in the from, to and type hashes in turn; the
   * result is stored before the volatile flag is set and is reused after that.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.from.hashCode();
      h *= 1000003;
      h ^= this.to.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SuperchatInput) {
      SuperchatInput that = (SuperchatInput) o;
      // The fields are never null here because build() rejects null, so equals() can call them
      // without checks.
      return (this.from.equals(that.from) && this.to.equals(that.to) && this.type.equals(that.type));
    }
    return false;
  }

  public static final class Builder {
    private String from;

    private String to;

    private DonationType type;

    Builder() {
    }

    public Builder from(String from) {
      this.from = from;
      return this;
    }

    public Builder to(String to) {
      this.to = to;
      return this;
    }

    public Builder type(DonationType type) {
      this.type = type;
      return this;
    }

    /**
     * Setters accept null without complaint; the check happens only here, so a missing field
     * surfaces at build time.
     */
    public SuperchatInput build() {
      Utils.checkNotNull(this.from, "from == null");
      Utils.checkNotNull(this.to, "to == null");
      Utils.checkNotNull(this.type, "type == null");
      return new SuperchatInput(this.from, this.to, this.type);
    }
  }
}

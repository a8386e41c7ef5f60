/*
 * Carries the arguments of a donation as a GraphQL input object. count is a required primitive,
 * and the other five fields are optional Input wrappers. The Builder starts the wrappers absent
 * and count at 0, and build performs no checks, so a donation built without calling count sends 0.
 * The marshaller always writes count and writes each other field only when it is defined, sending
 * the type enum as its rawValue. equals and hashCode compare count directly and each wrapper by
 * its own equality.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DonateInput implements InputType {
  private final Input<String> permlink;

  private final Input<DonationType> type;

  /**
   * A primitive, so it can be neither absent nor null, and it is serialized on every marshal.
   */
  private final int count;

  private final Input<String> message;

  private final Input<String> receiverId;

  private final Input<Integer> giftId;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  DonateInput(Input<String> permlink, Input<DonationType> type, int count,
      Input<String> message, Input<String> receiverId,
      Input<Integer> giftId) {
    this.permlink = permlink;
    this.type = type;
    this.count = count;
    this.message = message;
    this.receiverId = receiverId;
    this.giftId = giftId;
  }

  public String permlink() {
    return this.permlink.value;
  }

  /**
   * Returns null when type was never set and also when it was set to null.
   */
  public DonationType type() {
    return this.type.value;
  }

  public int count() {
    return this.count;
  }

  public String message() {
    return this.message.value;
  }

  public String receiverId() {
    return this.receiverId.value;
  }

  public Integer giftId() {
    return this.giftId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (permlink.defined) {
          writer.writeString("permlink", permlink.value);
        }
        if (type.defined) {
          // type can be defined yet hold null, after type(null), so the check sends an explicit
          // null instead of calling rawValue on null.
          writer.writeString("type", type.value != null ? type.value.rawValue() : null);
        }
        // Written unconditionally, unlike the optional fields around it.
        writer.writeInt("count", count);
        if (message.defined) {
          writer.writeString("message", message.value);
        }
        if (receiverId.defined) {
          writer.writeString("receiverId", receiverId.value);
        }
        if (giftId.defined) {
          // After giftId(null) the wrapper is defined but holds null, and that null is passed to
          // writeInt as is.
          writer.writeInt("giftId", giftId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= permlink.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      // count has no wrapper, so its int value is xored in directly; e.g. count 5 flips the low
      // three bits of h by 101 in binary.
      h ^= count;
      h *= 1000003;
      h ^= message.hashCode();
      h *= 1000003;
      h ^= receiverId.hashCode();
      h *= 1000003;
      h ^= giftId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DonateInput) {
      DonateInput that = (DonateInput) o;
      return this.permlink.equals(that.permlink)
       && this.type.equals(that.type)
       && this.count == that.count
       && this.message.equals(that.message)
       && this.receiverId.equals(that.receiverId)
       && this.giftId.equals(that.giftId);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> permlink = Input.absent();

    private Input<DonationType> type = Input.absent();

    /**
     * Stays 0 if count() is never called, since build does not require it.
     */
    private int count;

    private Input<String> message = Input.absent();

    private Input<String> receiverId = Input.absent();

    private Input<Integer> giftId = Input.absent();

    Builder() {
    }

    public Builder permlink(String permlink) {
      this.permlink = Input.fromNullable(permlink);
      return this;
    }

    public Builder type(DonationType type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder count(int count) {
      this.count = count;
      return this;
    }

    public Builder message(String message) {
      this.message = Input.fromNullable(message);
      return this;
    }

    public Builder receiverId(String receiverId) {
      this.receiverId = Input.fromNullable(receiverId);
      return this;
    }

    public Builder giftId(Integer giftId) {
      this.giftId = Input.fromNullable(giftId);
      return this;
    }

    public Builder permlinkInput(Input<String> permlink) {
      this.permlink = Utils.checkNotNull(permlink, "permlink == null");
      return this;
    }

    /**
     * There is no countInput, because count is not an optional Input field.
     */
    public Builder typeInput(Input<DonationType> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder messageInput(Input<String> message) {
      this.message = Utils.checkNotNull(message, "message == null");
      return this;
    }

    public Builder receiverIdInput(Input<String> receiverId) {
      this.receiverId = Utils.checkNotNull(receiverId, "receiverId == null");
      return this;
    }

    public Builder giftIdInput(Input<Integer> giftId) {
      this.giftId = Utils.checkNotNull(giftId, "giftId == null");
      return this;
    }

    public DonateInput build() {
      // Builds without validation; any combination of absent wrappers is accepted.
      return new DonateInput(permlink, type, count, message, receiverId, giftId);
    }
  }
}

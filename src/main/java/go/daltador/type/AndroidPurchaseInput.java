/*
 * Apollo input object with three required strings (packageName, sku, purchaseToken) and six
 * optional fields wrapped in Input. Data enters through the Builder, which starts each optional
 * field as absent and null-checks the required ones in build(). It then passes through the
 * package-private constructor and leaves through marshaller(). marshaller() writes the fields in
 * declaration order and skips any optional whose Input is not defined. hashCode() and equals()
 * cover all nine fields and rely on build() having ruled out nulls in the required ones. The hash
 * is computed once and then cached.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class AndroidPurchaseInput implements InputType {
  /**
   * Optional fields keep their Input wrapper, so the difference between unset and set-to-null
   * survives until marshalling.
   */
  private final Input<String> orderID;

  private final String packageName;

  private final Input<String> purchaseTime;

  private final Input<String> signature;

  private final String sku;

  private final String purchaseToken;

  private final Input<String> streamer;

  private final Input<String> giftSubReceiver;

  private final Input<Integer> giftSubCount;

  /**
   * Cached hash, valid only once the flag below is true.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a thread that reads true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  AndroidPurchaseInput(Input<String> orderID, String packageName, Input<String> purchaseTime, Input<String> signature, String sku, String purchaseToken, Input<String> streamer, Input<String> giftSubReceiver, Input<Integer> giftSubCount) {
    this.orderID = orderID;
    this.packageName = packageName;
    this.purchaseTime = purchaseTime;
    this.signature = signature;
    this.sku = sku;
    this.purchaseToken = purchaseToken;
    this.streamer = streamer;
    this.giftSubReceiver = giftSubReceiver;
    this.giftSubCount = giftSubCount;
  }

  /**
   * Unwraps the Input, so the result is null whether orderID was never set or was set to null.
   */
  public String orderID() {
    return this.orderID.value;
  }

  public String packageName() {
    return this.packageName;
  }

  public String purchaseTime() {
    return this.purchaseTime.value;
  }

  public String signature() {
    return this.signature.value;
  }

  public String sku() {
    return this.sku;
  }

  public String purchaseToken() {
    return this.purchaseToken;
  }

  public String streamer() {
    return this.streamer.value;
  }

  public String giftSubReceiver() {
    return this.giftSubReceiver.value;
  }

  /**
   * Boxed Integer, because a defined-but-null count has to be representable.
   */
  public Integer giftSubCount() {
    return this.giftSubCount.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // Required fields are always written. Each optional field is written only when defined, and
      // its value may be null.
      public void marshal(InputFieldWriter writer) throws IOException {
        if (AndroidPurchaseInput.this.orderID.defined)
          writer.writeString("orderID", AndroidPurchaseInput.this.orderID.value);
        writer.writeString("packageName", AndroidPurchaseInput.this.packageName);
        if (AndroidPurchaseInput.this.purchaseTime.defined)
          writer.writeString("purchaseTime", AndroidPurchaseInput.this.purchaseTime.value);
        if (AndroidPurchaseInput.this.signature.defined)
          writer.writeString("signature", AndroidPurchaseInput.this.signature.value);
        writer.writeString("sku", AndroidPurchaseInput.this.sku);
        writer.writeString("purchaseToken", AndroidPurchaseInput.this.purchaseToken);
        if (AndroidPurchaseInput.this.streamer.defined)
          writer.writeString("streamer", AndroidPurchaseInput.this.streamer.value);
        if (AndroidPurchaseInput.this.giftSubReceiver.defined)
          writer.writeString("giftSubReceiver", AndroidPurchaseInput.this.giftSubReceiver.value);
        // The Integer is passed as is, so an explicit null count is written as null.
        if (AndroidPurchaseInput.this.giftSubCount.defined)
          writer.writeInt("giftSubCount", AndroidPurchaseInput.this.giftSubCount.value);
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      // Each of the nine fields is folded in, in declaration order, by multiplying by 1000003 and
      // then XOR-ing in its hash. Int overflow simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= this.orderID.hashCode();
      h *= 1000003;
      h ^= this.packageName.hashCode();
      h *= 1000003;
      h ^= this.purchaseTime.hashCode();
      h *= 1000003;
      h ^= this.signature.hashCode();
      h *= 1000003;
      h ^= this.sku.hashCode();
      h *= 1000003;
      h ^= this.purchaseToken.hashCode();
      h *= 1000003;
      h ^= this.streamer.hashCode();
      h *= 1000003;
      h ^= this.giftSubReceiver.hashCode();
      h *= 1000003;
      h ^= this.giftSubCount.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof AndroidPurchaseInput) {
      AndroidPurchaseInput that = (AndroidPurchaseInput)o;
      // Checks the same nine fields as hashCode(). The Input fields are compared through their own
      // equals.
      return (this.orderID.equals(that.orderID) && this.packageName.equals(that.packageName) && this.purchaseTime.equals(that.purchaseTime) && this.signature.equals(that.signature) && this.sku.equals(that.sku) && this.purchaseToken.equals(that.purchaseToken) && this.streamer.equals(that.streamer) && this.giftSubReceiver.equals(that.giftSubReceiver) && this.giftSubCount.equals(that.giftSubCount));
    }
    return false;
  }

  public static final class Builder {
    /**
     * Each optional field starts absent, so any optional never touched is left out of the
     * marshalled output.
     */
    private Input<String> orderID = Input.absent();

    private String packageName;

    private Input<String> purchaseTime = Input.absent();

    private Input<String> signature = Input.absent();

    private String sku;

    private String purchaseToken;

    private Input<String> streamer = Input.absent();

    private Input<String> giftSubReceiver = Input.absent();

    private Input<Integer> giftSubCount = Input.absent();

    Builder() {
    }

    /**
     * Wraps with fromNullable, so passing null marks the field as set to null, and it will be sent
     * as null.
     */
    public Builder orderID(String orderID) {
      this.orderID = Input.fromNullable(orderID);
      return this;
    }

    /**
     * Required field, stored raw and checked only in build().
     */
    public Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public Builder purchaseTime(String purchaseTime) {
      this.purchaseTime = Input.fromNullable(purchaseTime);
      return this;
    }

    public Builder signature(String signature) {
      this.signature = Input.fromNullable(signature);
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder purchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    public Builder streamer(String streamer) {
      this.streamer = Input.fromNullable(streamer);
      return this;
    }

    public Builder giftSubReceiver(String giftSubReceiver) {
      this.giftSubReceiver = Input.fromNullable(giftSubReceiver);
      return this;
    }

    /**
     * The boxed parameter lets a caller set the count explicitly to null.
     */
    public Builder giftSubCount(Integer giftSubCount) {
      this.giftSubCount = Input.fromNullable(giftSubCount);
      return this;
    }

    /**
     * Accepts the wrapper as given, so a caller can pass Input.absent() to undo an earlier
     * orderID(...) call. A null wrapper throws at once.
     */
    public Builder orderIDInput(Input<String> orderID) {
      this.orderID = Utils.checkNotNull(orderID, "orderID == null");
      return this;
    }

    public Builder purchaseTimeInput(Input<String> purchaseTime) {
      this.purchaseTime = Utils.checkNotNull(purchaseTime, "purchaseTime == null");
      return this;
    }

    public Builder signatureInput(Input<String> signature) {
      this.signature = Utils.checkNotNull(signature, "signature == null");
      return this;
    }

    public Builder streamerInput(Input<String> streamer) {
      this.streamer = Utils.checkNotNull(streamer, "streamer == null");
      return this;
    }

    public Builder giftSubReceiverInput(Input<String> giftSubReceiver) {
      this.giftSubReceiver = Utils.checkNotNull(giftSubReceiver, "giftSubReceiver == null");
      return this;
    }

    public Builder giftSubCountInput(Input<Integer> giftSubCount) {
      this.giftSubCount = Utils.checkNotNull(giftSubCount, "giftSubCount == null");
      return this;
    }

    /**
     * Only the three required fields are checked. If packageName is set but sku is not, the
     * NullPointerException carries "sku == null".
     */
    public AndroidPurchaseInput build() {
      Utils.checkNotNull(this.packageName, "packageName == null");
      Utils.checkNotNull(this.sku, "sku == null");
      Utils.checkNotNull(this.purchaseToken, "purchaseToken == null");
      return new AndroidPurchaseInput(this.orderID, this.packageName, this.purchaseTime, this.signature, this.sku, this.purchaseToken, this.streamer, this.giftSubReceiver, this.giftSubCount);
    }
  }
}

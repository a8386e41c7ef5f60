/*
 * Apollo input object with one required string list and two optional fields held in Input
 * wrappers. An Input records whether a field was set at all (defined) separately from its value.
 * This lets marshaller() omit unset fields while still sending an explicit null for a field set to
 * null. The Builder starts both optional fields as absent and requires positions in build(). The
 * built object caches its hash after the first call.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class AdvertisesInfo implements InputType {
  private final List<String> positions;

  private final Input<AdvertiseType> accessType;

  private final Input<String> accessVal;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  AdvertisesInfo(List<String> positions, Input<AdvertiseType> accessType, Input<String> accessVal) {
    this.positions = positions;
    this.accessType = accessType;
    this.accessVal = accessVal;
  }

  public List<String> positions() {
    return this.positions;
  }

  /**
   * Returns only the wrapped value, so an absent field and one set to null both read as null here.
   */
  public AdvertiseType accessType() {
    return this.accessType.value;
  }

  public String accessVal() {
    return this.accessVal.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Writes the elements in the list's iteration order; an empty list is written as an empty
        // list.
        writer.writeList("positions", new InputFieldWriter.ListWriter() {
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : AdvertisesInfo.this.positions) {
                  listItemWriter.writeString($item);
                }
              }
            });
        // Skipped entirely when absent. When defined with a null value, it writes null instead of
        // calling rawValue().
        if (AdvertisesInfo.this.accessType.defined) {
          writer.writeString("accessType", (AdvertisesInfo.this.accessType.value != null) ? AdvertisesInfo.this.accessType.value.rawValue() : null);
        }
        if (AdvertisesInfo.this.accessVal.defined) {
          writer.writeString("accessVal", AdvertisesInfo.this.accessVal.value);
        }
      }
    };
  }

  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Same multiply-by-1000003-then-XOR scheme; the two Input fields contribute through their
      // own hashCode().
      h ^= this.positions.hashCode();
      h *= 1000003;
      h ^= this.accessType.hashCode();
      h *= 1000003;
      h ^= this.accessVal.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof AdvertisesInfo) {
      AdvertisesInfo that = (AdvertisesInfo)o;
      return (this.positions.equals(that.positions) && this.accessType.equals(that.accessType) && this.accessVal.equals(that.accessVal));
    }
    return false;
  }

  public static final class Builder {
    private List<String> positions;

    /**
     * Both optional fields start absent, so a builder that never touches them leaves them out of
     * the output.
     */
    private Input<AdvertiseType> accessType = Input.absent();

    private Input<String> accessVal = Input.absent();

    Builder() {
    }

    public Builder positions(List<String> positions) {
      this.positions = positions;
      return this;
    }

    public Builder accessType(AdvertiseType accessType) {
      // fromNullable marks the field defined even when accessType is null, so the marshaller then
      // sends an explicit null.
      this.accessType = Input.fromNullable(accessType);
      return this;
    }

    public Builder accessVal(String accessVal) {
      this.accessVal = Input.fromNullable(accessVal);
      return this;
    }

    /**
     * Takes the wrapper directly, for example Input.absent() to unset the field again. Only a null
     * wrapper is rejected.
     */
    public Builder accessTypeInput(Input<AdvertiseType> accessType) {
      this.accessType = Utils.checkNotNull(accessType, "accessType == null");
      return this;
    }

    public Builder accessValInput(Input<String> accessVal) {
      this.accessVal = Utils.checkNotNull(accessVal, "accessVal == null");
      return this;
    }

    public AdvertisesInfo build() {
      // positions is the only required field, and the list reference is stored as given.
      Utils.checkNotNull(this.positions, "positions == null");
      return new AdvertisesInfo(this.positions, this.accessType, this.accessVal);
    }
  }
}

/*
 * Builds an immutable GraphQL input for listing top moments, made of an optional steamer string
 * and a required TimeOpts value. steamer is held in Apollo's Input wrapper, which separates "never
 * set" from "set, possibly to null". marshaller() uses that split to leave the key out or to send
 * it. timeOpts is checked in build() and written as its rawValue(). equals and hashCode compare
 * the wrapper itself, so an absent steamer and an explicit null are not equal.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ListTopMomentsRequest implements InputType {
  /**
   * Input records both the value and whether it was defined; both parts count in equals and
   * hashCode.
   */
  private final Input<String> steamer;

  private final TimeOpts timeOpts;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ListTopMomentsRequest(Input<String> steamer, TimeOpts timeOpts) {
    this.steamer = steamer;
    this.timeOpts = timeOpts;
  }

  /**
   * Returns null both when steamer was never set and when it was set to null; callers cannot tell
   * those cases apart from this getter alone.
   */
  public String steamer() {
    return this.steamer.value;
  }

  public TimeOpts timeOpts() {
    return this.timeOpts;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined steamer is left out of the output entirely, while a defined one is written
        // even when its value is null.
        if (steamer.defined) {
          writer.writeString("steamer", steamer.value);
        }
        writer.writeString("timeOpts", timeOpts.rawValue());
      }
    };
  }

  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= steamer.hashCode();
      h *= 1000003;
      h ^= timeOpts.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ListTopMomentsRequest) {
      ListTopMomentsRequest that = (ListTopMomentsRequest) o;
      return (this.steamer.equals(that.steamer))
           && (this.timeOpts.equals(that.timeOpts));
    }
    return false;
  }

  public static final class Builder {
    /**
     * Starts as absent, so a builder that never touches steamer produces a request without that
     * key.
     */
    private Input<String> steamer = Input.absent();

    private TimeOpts timeOpts;

    Builder() {
    }

    /**
     * Wraps the argument as defined even when it is null, so steamer(null) sends an explicit null
     * instead of omitting the field.
     */
    public Builder steamer(String steamer) {
      this.steamer = Input.fromNullable(steamer);
      return this;
    }

    public Builder timeOpts(TimeOpts timeOpts) {
      this.timeOpts = timeOpts;
      return this;
    }

    /**
     * Takes a ready-made Input, allowing an explicit absent value; only the wrapper itself must be
     * non-null.
     */
    public Builder steamerInput(Input<String> steamer) {
      this.steamer = Utils.checkNotNull(steamer, "steamer == null");
      return this;
    }

    /**
     * Only timeOpts is required; steamer already holds a non-null wrapper, from its default or
     * from the setters.
     */
    public ListTopMomentsRequest build() {
      Utils.checkNotNull(timeOpts, "timeOpts == null");
      return new ListTopMomentsRequest(steamer, timeOpts);
    }
  }
}

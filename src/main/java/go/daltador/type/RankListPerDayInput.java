/*
 * Carries one required string, time, plus the optional fields first and after, and writes them as
 * a GraphQL input object through Apollo's InputFieldMarshaller. A Builder collects the values, and
 * build() rejects a missing time. first and after default to Input.absent() and are written only
 * when defined. equals and a memoized hashCode cover all three fields.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class RankListPerDayInput implements InputType {
  /**
   * Stored bare rather than in an Input because it is required. build() ensures it is non-null,
   * which hashCode and equals depend on.
   */
  private final String time;

  private final Input<Integer> first;

  private final Input<String> after;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  RankListPerDayInput(String time, Input<Integer> first, Input<String> after) {
    this.time = time;
    this.first = first;
    this.after = after;
  }

  public String time() {
    return this.time;
  }

  public Integer first() {
    return this.first.value;
  }

  public String after() {
    return this.after.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // time is written unconditionally, unlike the two optional fields below, which are
            // skipped when undefined.
            writer.writeString("time", RankListPerDayInput.this.time);
            if (RankListPerDayInput.this.first.defined) {
              writer.writeInt("first", (RankListPerDayInput.this.first.value));
            }
            if (RankListPerDayInput.this.after.defined) {
              writer.writeString("after", (RankListPerDayInput.this.after.value));
            }
          }
        };
  }

  /**
   * Starts at 1, then for time, first and after in turn multiplies by 1000003 and XORs in that
   * field's hash. The result is cached after the first call, with the value stored before the
   * flag.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.time.hashCode();
      h *= 1000003;
      h ^= this.first.hashCode();
      h *= 1000003;
      h ^= this.after.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RankListPerDayInput) {
      RankListPerDayInput that = (RankListPerDayInput) o;
      return this.time.equals(that.time)
       && this.first.equals(that.first)
       && this.after.equals(that.after);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String time;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder time(String time) {
      this.time = time;
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.<Input<Integer>>checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.<Input<String>>checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checks time before construction and throws NullPointerException with "time == null" when
     * time() was never called or was given null. first and after need no check, since their
     * setters never store null.
     */
    public RankListPerDayInput build() {
      Utils.checkNotNull(time, "time == null");
      return new RankListPerDayInput(time, first, after);
    }
  }
}

/*
 * Holds a badge identifier and a wore flag as an immutable input object, created through the
 * Builder and serialized by marshaller(), which always writes both keys. build() requires a
 * non-null badge. wore is a primitive and defaults to false when it is never set.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class WearBadgeInput implements InputType {
  private final String badge;

  private final boolean wore;

  /**
   * Set after $hashCode, and both are volatile, so a reader that sees true also sees the finished
   * value.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  WearBadgeInput(String badge, boolean wore) {
    this.badge = badge;
    this.wore = wore;
  }

  public String badge() {
    return this.badge;
  }

  public boolean wore() {
    return this.wore;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("badge", badge);
        writer.writeBoolean("wore", wore);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Worked case: h becomes 1000003, is XORed with badge.hashCode(), and is multiplied by
      // 1000003 again with int wraparound. It is then XORed with 1231 for true or 1237 for false,
      // the values Boolean.hashCode gives.
      int h = 1;
      h *= 1000003;
      h ^= badge.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(wore).hashCode();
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
    if (o instanceof WearBadgeInput) {
      WearBadgeInput that = (WearBadgeInput) o;
      return this.badge.equals(that.badge)
               && this.wore == that.wore;
    }
    return false;
  }

  public static final class Builder {
    private String badge;

    private boolean wore;

    Builder() {
    }

    public Builder badge(String badge) {
      this.badge = badge;
      return this;
    }

    public Builder wore(boolean wore) {
      this.wore = wore;
      return this;
    }

    public WearBadgeInput build() {
      Utils.checkNotNull(badge, "badge == null");
      return new WearBadgeInput(badge, wore);
    }
  }
}

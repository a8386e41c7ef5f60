/*
 * Holds the same badge and wore pair as a separate immutable input type, with the same builder,
 * marshalling and hashing rules. Because equals tests instanceof this class, an instance never
 * equals a WearBadgeInput holding the same values, even though their hash codes match.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class WearBadgeInputStr implements InputType {
  private final String badge;

  private final boolean wore;

  /**
   * Set after $hashCode. A second thread may recompute the hash, which gives the same result
   * because both fields are final.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  WearBadgeInputStr(String badge, boolean wore) {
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
    if (o instanceof WearBadgeInputStr) {
      WearBadgeInputStr that = (WearBadgeInputStr) o;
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

    public WearBadgeInputStr build() {
      Utils.checkNotNull(badge, "badge == null");
      // Only badge is checked. An unset wore stays false and is still written by the marshaller.
      return new WearBadgeInputStr(badge, wore);
    }
  }
}

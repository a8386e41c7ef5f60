/*
 * Wraps a single benefitName string as an immutable GraphQL input for Apollo. Builder.build()
 * requires the name, and marshaller() writes it as given. equals and hashCode depend only on that
 * name, and the hash is cached.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class JoinBenefitReq implements InputType {
  private final String benefitName;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  JoinBenefitReq(String benefitName) {
    this.benefitName = benefitName;
  }

  public String benefitName() {
    return this.benefitName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("benefitName", benefitName);
      }
    };
  }

  /**
   * With one field, the hash is 1000003 XOR benefitName.hashCode(), stored after the first call
   * and returned afterwards.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= benefitName.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Two requests are equal exactly when their benefit names are equal strings; null or other types
   * give false.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JoinBenefitReq) {
      JoinBenefitReq that = (JoinBenefitReq) o;
      return (this.benefitName.equals(that.benefitName));
    }
    return false;
  }

  public static final class Builder {
    private String benefitName;

    Builder() {
    }

    public Builder benefitName(String benefitName) {
      this.benefitName = benefitName;
      return this;
    }

    /**
     * Only benefitName is required; a null name throws here rather than later in marshalling or
     * hashing.
     */
    public JoinBenefitReq build() {
      Utils.checkNotNull(benefitName, "benefitName == null");
      return new JoinBenefitReq(benefitName);
    }
  }
}

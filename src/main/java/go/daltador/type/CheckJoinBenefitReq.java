/*
 * Wraps a single required benefit name as a GraphQL input object. The Builder accepts any value,
 * but build rejects a missing name, so every instance holds a non-null benefitName. marshal,
 * hashCode and equals all use that field without null checks.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CheckJoinBenefitReq implements InputType {
  private final String benefitName;

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  CheckJoinBenefitReq(String benefitName) {
    this.benefitName = benefitName;
  }

  public String benefitName() {
    return this.benefitName;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written, with no defined check, because the field is required and is not an Input
        // wrapper.
        writer.writeString("benefitName", benefitName);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The single field is mixed as h = 1 * 1000003 = 1000003, then xored with the name's String
      // hash; the result is cached after the first call.
      int h = 1;
      h *= 1000003;
      h ^= benefitName.hashCode();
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
    if (o instanceof CheckJoinBenefitReq) {
      CheckJoinBenefitReq that = (CheckJoinBenefitReq) o;
      return this.benefitName.equals(that.benefitName);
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

    public CheckJoinBenefitReq build() {
      // The only place the required name is enforced: a builder whose benefitName was never set,
      // or was set to null, throws here instead of building.
      Utils.checkNotNull(benefitName, "benefitName == null");
      return new CheckJoinBenefitReq(benefitName);
    }
  }
}

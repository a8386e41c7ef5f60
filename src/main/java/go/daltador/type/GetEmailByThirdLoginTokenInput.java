/*
 * Pairs a ThirdLoginMethod with a token string as an immutable GraphQL input for Apollo. The
 * object is built only through Builder, whose build() requires both values. marshaller() sends the
 * method as its rawValue() string and the token unchanged. equals and hashCode cover both fields,
 * and the hash is cached after its first computation.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class GetEmailByThirdLoginTokenInput implements InputType {
  private final ThirdLoginMethod method;

  private final String token;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  GetEmailByThirdLoginTokenInput(ThirdLoginMethod method, String token) {
    this.method = method;
    this.token = token;
  }

  public ThirdLoginMethod method() {
    return this.method;
  }

  public String token() {
    return this.token;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      // The method constant is serialized by its raw wire string, not by its Java enum name.
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("method", method.rawValue());
        writer.writeString("token", token);
      }
    };
  }

  /**
   * Computes ((1 * 1000003) ^ method hash) * 1000003 ^ token hash, then caches it; the fields are
   * final, so the cache stays correct.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= method.hashCode();
      h *= 1000003;
      h ^= token.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Requires the same method and an equal token; null or other types give false.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetEmailByThirdLoginTokenInput) {
      GetEmailByThirdLoginTokenInput that = (GetEmailByThirdLoginTokenInput) o;
      return (this.method.equals(that.method))
           && (this.token.equals(that.token));
    }
    return false;
  }

  public static final class Builder {
    private ThirdLoginMethod method;

    private String token;

    Builder() {
    }

    public Builder method(ThirdLoginMethod method) {
      this.method = method;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Throws for a missing method before it checks the token; after this, neither field can be
     * null.
     */
    public GetEmailByThirdLoginTokenInput build() {
      Utils.checkNotNull(method, "method == null");
      Utils.checkNotNull(token, "token == null");
      return new GetEmailByThirdLoginTokenInput(method, token);
    }
  }
}

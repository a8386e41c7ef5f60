/*
 * Holds an immutable request to convert an amount from one Currency to another, and writes it out
 * as GraphQL input fields through Apollo's InputType contract. Instances can only be made through
 * Builder, whose build() rejects any missing field, so every field is non-null afterwards.
 * marshaller() sends both currencies as their rawValue() strings and the amount as the string it
 * was given. equals and hashCode cover all three fields, and the hash is computed once and cached.
 */
package go.daltador.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ExchangeCurrencyInput implements InputType {
  private final Currency fromCurrency;

  private final Currency toCurrency;

  private final String amount;

  /**
   * Caches the hash, guarded by $hashCodeMemoized; because every field is final, the cached value
   * never goes stale.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so outside code goes through Builder, which performs the null checks this
   * constructor skips.
   */
  ExchangeCurrencyInput(Currency fromCurrency, Currency toCurrency, String amount) {
    this.fromCurrency = fromCurrency;
    this.toCurrency = toCurrency;
    this.amount = amount;
  }

  public Currency fromCurrency() {
    return this.fromCurrency;
  }

  public Currency toCurrency() {
    return this.toCurrency;
  }

  public String amount() {
    return this.amount;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Currencies go out as their rawValue() strings, not as objects; amount stays a string, so
        // no numeric parsing happens here.
        writer.writeString("fromCurrency", fromCurrency.rawValue());
        writer.writeString("toCurrency", toCurrency.rawValue());
        writer.writeString("amount", amount);
      }
    };
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. Field
   * order matters, so swapping the from and to currencies usually changes the result. Equal
   * objects always give equal hashes.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= fromCurrency.hashCode();
      h *= 1000003;
      h ^= toCurrency.hashCode();
      h *= 1000003;
      h ^= amount.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * A null or any other type fails the instanceof test and returns false; otherwise all three
   * fields must be equal.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExchangeCurrencyInput) {
      ExchangeCurrencyInput that = (ExchangeCurrencyInput) o;
      return (this.fromCurrency.equals(that.fromCurrency))
           && (this.toCurrency.equals(that.toCurrency))
           && (this.amount.equals(that.amount));
    }
    return false;
  }

  public static final class Builder {
    private Currency fromCurrency;

    private Currency toCurrency;

    private String amount;

    Builder() {
    }

    public Builder fromCurrency(Currency fromCurrency) {
      this.fromCurrency = fromCurrency;
      return this;
    }

    public Builder toCurrency(Currency toCurrency) {
      this.toCurrency = toCurrency;
      return this;
    }

    public Builder amount(String amount) {
      this.amount = amount;
      return this;
    }

    /**
     * Fails on the first unset field in the order from, to, amount, so a builder missing
     * everything reports fromCurrency.
     */
    public ExchangeCurrencyInput build() {
      Utils.checkNotNull(fromCurrency, "fromCurrency == null");
      Utils.checkNotNull(toCurrency, "toCurrency == null");
      Utils.checkNotNull(amount, "amount == null");
      return new ExchangeCurrencyInput(fromCurrency, toCurrency, amount);
    }
  }
}

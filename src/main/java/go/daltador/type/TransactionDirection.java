/*
 * Names the IN and OUT transaction directions with matching raw strings. safeValueOf does a
 * case-sensitive scan, so "in" or null yields $UNKNOWN instead of an exception.
 */
package go.daltador.type;

public enum TransactionDirection {
  IN("IN"),
  OUT("OUT"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TransactionDirection(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TransactionDirection safeValueOf(String rawValue) {
    for (TransactionDirection enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

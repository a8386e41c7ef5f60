/*
 * Maps currency kinds between raw strings and constants. safeValueOf needs an exact,
 * case-sensitive match and otherwise returns $UNKNOWN.
 */
package go.daltador.type;

public enum Currency {
  OLD_LEMON("OLD_LEMON"),
  LEMON("LEMON"),
  COIN("COIN"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Currency(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Currency safeValueOf(String rawValue) {
    for (Currency enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Maps server strings to prize-status constants. rawValue() gives each string back, and
 * safeValueOf returns $UNKNOWN for any string it cannot match exactly.
 */
package go.daltador.type;

public enum PrizeStatus {
  WALLET_ADDRESS_NEEDED("WALLET_ADDRESS_NEEDED"),
  LOCKED("LOCKED"),
  CLAIMED("CLAIMED"),
  EXPIRED("EXPIRED"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PrizeStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PrizeStatus safeValueOf(String rawValue) {
    for (PrizeStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

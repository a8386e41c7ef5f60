/*
 * Defines the donation kinds as constants, each paired with the exact string used for it on the
 * wire. rawValue() gives that string, and safeValueOf maps a string back to its constant.
 */
package go.daltador.type;

/**
 * types of donation on DaltaDor.
 */
public enum DonationType {
  LEMON("LEMON"),

  ICE_CREAM("ICE_CREAM"),

  DIAMOND("DIAMOND"),

  NINJAGHINI("NINJAGHINI"),

  MINI_LEMON("MINI_LEMON"),

  NINJET("NINJET"),

  MINI_GHINI("MINI_GHINI"),

  MINI_JET("MINI_JET"),

  MINI_DIAMOND("MINI_DIAMOND"),

  MINI_ICECREAM("MINI_ICECREAM"),

  LINO("LINO"),

  BTT("BTT"),

  TRX("TRX"),

  USDD("USDD"),

  USDT("USDT"),

  WBTC("WBTC"),

  WETH("WETH"),

  CRYPTOCURRENCY("CRYPTOCURRENCY"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DonationType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans every constant and compares raw strings exactly and case-sensitively. A string with no
   * match, including null or "lemon", yields $UNKNOWN instead of throwing.
   */
  public static DonationType safeValueOf(String rawValue) {
    for (DonationType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

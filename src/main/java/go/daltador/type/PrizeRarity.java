/*
 * Maps server strings to rarity constants. safeValueOf matches exactly and returns $UNKNOWN for
 * null or unmatched input instead of throwing.
 */
package go.daltador.type;

public enum PrizeRarity {
  COMMON("COMMON"),
  RARE("RARE"),
  GRAND("GRAND"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PrizeRarity(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PrizeRarity safeValueOf(String rawValue) {
    for (PrizeRarity enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

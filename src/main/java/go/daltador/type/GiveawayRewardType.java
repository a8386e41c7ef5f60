/*
 * Giveaway reward kinds as constants with wire strings, converted both ways by rawValue() and
 * safeValueOf.
 */
package go.daltador.type;

/**
 * Giveaway reward type.
 */
public enum GiveawayRewardType {
  MONEY("MONEY"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  GiveawayRewardType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match on the raw string; any other input, null included, gives $UNKNOWN.
   */
  public static GiveawayRewardType safeValueOf(String rawValue) {
    for (GiveawayRewardType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

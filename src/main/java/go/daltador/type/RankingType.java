/*
 * Maps server strings to ranking-period constants. safeValueOf matches exactly and returns
 * $UNKNOWN for null or unknown input.
 */
package go.daltador.type;

public enum RankingType {
  THIS_WEEK("THIS_WEEK"),
  THIS_MONTH("THIS_MONTH"),
  LAST_MONTH("LAST_MONTH"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RankingType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static RankingType safeValueOf(String rawValue) {
    for (RankingType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

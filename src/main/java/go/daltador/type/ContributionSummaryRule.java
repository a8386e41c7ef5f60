/*
 * Maps contribution summary rules between raw strings and constants; here each raw value equals
 * the constant's own name. Unmatched input, including null, yields $UNKNOWN.
 */
package go.daltador.type;

public enum ContributionSummaryRule {
  THIS_MONTH("THIS_MONTH"),
  ALL_TIME("ALL_TIME"),
  THIS_STREAM("THIS_STREAM"),
  PERM_LINK("PERM_LINK"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ContributionSummaryRule(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ContributionSummaryRule safeValueOf(String rawValue) {
    for (ContributionSummaryRule enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

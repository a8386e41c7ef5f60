/*
 * Enum whose constants each carry a raw string. safeValueOf turns a string back into a constant by
 * exact, case-sensitive match.
 */
package go.daltador.type;

public enum ActivityStatus {
  NOT_STARTED("NOT_STARTED"),

  IN_PROGRESS("IN_PROGRESS"),

  ENDED("ENDED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ActivityStatus safeValueOf(String rawValue) {
    for (ActivityStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Null or unmatched input, such as "ended", falls through to here instead of throwing as
    // valueOf would.
    return $UNKNOWN;
  }
}

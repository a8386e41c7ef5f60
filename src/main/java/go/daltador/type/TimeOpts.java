/*
 * Maps the time-range options to their raw strings. safeValueOf scans every constant and returns
 * $UNKNOWN for any string that matches none, null included, instead of throwing as valueOf would.
 */
package go.daltador.type;

public enum TimeOpts {
  ALL_TIME("ALL_TIME"),
  LAST_24_HOURS("LAST_24_HOURS"),
  LAST_7_DAYS("LAST_7_DAYS"),
  LAST_30_DAYS("LAST_30_DAYS"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TimeOpts(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TimeOpts safeValueOf(String rawValue) {
    for (TimeOpts enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

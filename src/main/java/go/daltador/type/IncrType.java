/*
 * Maps constants to mixed-case wire strings such as "Exposure", converting both ways.
 */
package go.daltador.type;

/**
 * incr type.
 */
public enum IncrType {
  EXPOSURE("Exposure"),

  CLICKS("Clicks"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  IncrType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is case-sensitive against the raw value, so "Clicks" gives CLICKS but "CLICKS" gives
   * $UNKNOWN.
   */
  public static IncrType safeValueOf(String rawValue) {
    for (IncrType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

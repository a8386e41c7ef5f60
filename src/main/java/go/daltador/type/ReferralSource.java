/*
 * Raw values here are mixed case. safeValueOf("Streamer") gives STREAMER, while "STREAMER" gives
 * $UNKNOWN.
 */
package go.daltador.type;

public enum ReferralSource {
  STREAMER("Streamer"),
  COMMISSION("Commission"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ReferralSource(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ReferralSource safeValueOf(String rawValue) {
    for (ReferralSource enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

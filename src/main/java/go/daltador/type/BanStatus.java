/*
 * Enum whose constants carry raw strings equal to their names. safeValueOf converts strings back
 * to constants.
 */
package go.daltador.type;

public enum BanStatus {
  NO_BAN("NO_BAN"),

  BAN_FROM_STREAMING("BAN_FROM_STREAMING"),

  ACCOUNT_SUSPENDED("ACCOUNT_SUSPENDED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BanStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static BanStatus safeValueOf(String rawValue) {
    for (BanStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Reached for null, differently cased or unrecognised strings, so the result is never null.
    return $UNKNOWN;
  }
}

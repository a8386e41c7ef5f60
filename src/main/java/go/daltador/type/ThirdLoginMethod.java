/*
 * Lists third-party login providers, whose raw strings are identical to the constant names;
 * $UNKNOWN covers any other value.
 */
package go.daltador.type;

public enum ThirdLoginMethod {
  FACEBOOK("FACEBOOK"),
  GOOGLE("GOOGLE"),
  TWITCH("TWITCH"),
  APPLE("APPLE"),
  $UNKNOWN("$UNKNOWN");

  ThirdLoginMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matching is case-sensitive, so "google" or null returns $UNKNOWN.
   */
  public static ThirdLoginMethod safeValueOf(String rawValue) {
    for (ThirdLoginMethod enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue;
    }
    return $UNKNOWN;
  }
}

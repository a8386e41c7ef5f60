/*
 * Lists subscription platforms with the raw string each one uses on the wire; $UNKNOWN covers any
 * value not listed.
 */
package go.daltador.type;

public enum SubPlatform {
  IOS("ios"),
  ANDROID("android"),
  SKRILL("skrill"),
  AMAZON("amazon"),
  PAYBROS("paybros"),
  OTHERS("others"),
  ASIABILL("asiabill"),
  LEMON("lemon"),
  STRIPE("stripe"),
  $UNKNOWN("$UNKNOWN");

  SubPlatform(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Compares raw strings exactly in a linear scan, so null or "Stripe" returns $UNKNOWN.
   */
  public static SubPlatform safeValueOf(String rawValue) {
    for (SubPlatform enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue;
    }
    return $UNKNOWN;
  }
}

/*
 * Holds one partner constant whose raw value differs from its constant name. Enum.valueOf would
 * reject that raw string, while safeValueOf maps it and sends anything else to $UNKNOWN.
 */
package go.daltador.type;

public enum KeyPartnerType {
  COCACOLA("CocaCola"),
  // Returned by safeValueOf for unknown raw values.
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  KeyPartnerType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static KeyPartnerType safeValueOf(String rawValue) {
    for (KeyPartnerType value : KeyPartnerType.values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}

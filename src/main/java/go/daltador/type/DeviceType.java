/*
 * Maps client device kinds between raw strings and constants. safeValueOf returns $UNKNOWN for any
 * string other than an exact raw value.
 */
package go.daltador.type;

public enum DeviceType {
  WEB("WEB"),
  ANDROID("ANDROID"),
  IOS("IOS"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DeviceType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DeviceType safeValueOf(String rawValue) {
    for (DeviceType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

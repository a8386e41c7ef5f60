/*
 * Enum whose constants carry raw strings. safeValueOf matches a string exactly against each
 * constant's raw value.
 */
package go.daltador.type;

public enum ActivityTaskType {
  RECHARGE("RECHARGE"),

  DONATION("DONATION"),

  SUBSCRIPTION("SUBSCRIPTION"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ActivityTaskType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ActivityTaskType safeValueOf(String rawValue) {
    for (ActivityTaskType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Null, lower-case or unknown strings all end here, so callers always get a non-null constant.
    return $UNKNOWN;
  }
}

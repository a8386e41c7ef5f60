/*
 * Maps the four ticket tag strings to constants. safeValueOf returns the exact, case-sensitive
 * raw-value match or $UNKNOWN, so neither null nor an unlisted value throws.
 */
package go.daltador.type;

public enum HappyHourTicketTag {
  WATER_TICKET("WATER_TICKET"),
  AIR_TICKET("AIR_TICKET"),
  EARTH_TICKET("EARTH_TICKET"),
  FIRE_TICKET("FIRE_TICKET"),
  // Returned by safeValueOf for unknown raw values.
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  HappyHourTicketTag(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static HappyHourTicketTag safeValueOf(String rawValue) {
    for (HappyHourTicketTag value : HappyHourTicketTag.values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}

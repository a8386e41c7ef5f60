/*
 * Maps mixed-case server strings such as "Staff" to constants. Any other spelling or null gives
 * $UNKNOWN.
 */
package go.daltador.type;

public enum Role {
  NONE("None"),
  STAFF("Staff"),
  GUARDIAN("Guardian"),
  BOT("Bot"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Role(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Role safeValueOf(String rawValue) {
    for (Role enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Maps mixed-case server strings such as "Owner" to constants. safeValueOf returns $UNKNOWN for
 * any other spelling or null.
 */
package go.daltador.type;

public enum RoomRole {
  MEMBER("Member"),
  MODERATOR("Moderator"),
  OWNER("Owner"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  RoomRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static RoomRole safeValueOf(String rawValue) {
    for (RoomRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

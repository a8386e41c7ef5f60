/*
 * Delay periods for following chat as constants with wire strings, converted both ways by
 * rawValue() and safeValueOf.
 */
package go.daltador.type;

/**
 * Following chat delay period type.
 */
public enum FollowChatDelayType {
  NONE("NONE"),

  TEN_MIN("TEN_MIN"),

  ONE_HOUR("ONE_HOUR"),

  ONE_DAY("ONE_DAY"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FollowChatDelayType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares raw strings exactly; null or any unlisted period returns $UNKNOWN rather than
   * throwing.
   */
  public static FollowChatDelayType safeValueOf(String rawValue) {
    for (FollowChatDelayType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

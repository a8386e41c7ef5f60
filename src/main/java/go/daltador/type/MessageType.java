/*
 * Maps server string values to constants. Each constant carries its raw string, and safeValueOf
 * matches a string exactly, returning $UNKNOWN when nothing matches or the input is null.
 */
package go.daltador.type;

public enum MessageType {
  LIVE("LIVE"),
  USER_FOLLOW("USER_FOLLOW"),
  GIFTS_AND_REWARDS("GIFTS_AND_REWARDS"),
  SUBSCRIPTIONS("SUBSCRIPTIONS"),
  WITHDRAW("WITHDRAW"),
  PARTNER_STATUS("PARTNER_STATUS"),
  EVENT("EVENT"),
  GENERAL("GENERAL"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MessageType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static MessageType safeValueOf(String rawValue) {
    for (MessageType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

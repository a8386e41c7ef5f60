/*
 * Maps server strings to notice constants, with rawValue() giving the string back for writing.
 */
package go.daltador.type;

public enum NoticeType {
  LIVE_NOTIFICATION("LIVE_NOTIFICATION"),
  USER_FOLLOW_NOTIFICATION("USER_FOLLOW_NOTIFICATION"),
  DONATION_NOTIFICATION("DONATION_NOTIFICATION"),
  SUB_NOTIFICATION("SUB_NOTIFICATION"),
  GIFT_SUB_USR_NOTIFICATION("GIFT_SUB_USR_NOTIFICATION"),
  GIFT_SUB_STREAMER_NOTIFICATION("GIFT_SUB_STREAMER_NOTIFICATION"),
  SUB_EXPIRY_NOTIFICATION("SUB_EXPIRY_NOTIFICATION"),
  WITHDRAWAL_NOTIFICATION("WITHDRAWAL_NOTIFICATION"),
  PARTNER_NOTIFICATION("PARTNER_NOTIFICATION"),
  EVENT_REWARD_NOTIFICATION("EVENT_REWARD_NOTIFICATION"),
  EVENT("EVENT"),
  GENERAL("GENERAL"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  NoticeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order for an exact, case-sensitive match. For example, "EVENT" returns
   * EVENT, while "event" or null returns $UNKNOWN, because equals(null) is false, so no exception
   * is thrown.
   */
  public static NoticeType safeValueOf(String rawValue) {
    for (NoticeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

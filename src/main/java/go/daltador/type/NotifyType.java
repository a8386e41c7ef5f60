/*
 * Maps server strings to constants via exact matching, with $UNKNOWN as the fallback.
 */
package go.daltador.type;

public enum NotifyType {
  LEMON_REWARD("LEMON_REWARD"),
  SYSTEM("SYSTEM"),
  /**
   * The raw value differs in case from the constant name, so only "LEMON_REWARD_2023_Easter"
   * matches here, and "LEMON_REWARD_2023_EASTER" gives $UNKNOWN.
   */
  LEMON_REWARD_2023_EASTER("LEMON_REWARD_2023_Easter"),
  RANK_LIST_WEEK_REWARD("RANK_LIST_WEEK_REWARD"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  NotifyType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static NotifyType safeValueOf(String rawValue) {
    for (NotifyType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

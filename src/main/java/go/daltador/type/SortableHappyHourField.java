/*
 * Maps the raw strings of the sortable happy-hour fields to constants; each raw value equals its
 * constant name.
 */
package go.daltador.type;

public enum SortableHappyHourField {
  SCORE("SCORE"),
  DONATION_RECEIVED("DONATION_RECEIVED"),
  DONATION_GIVEN("DONATION_GIVEN"),
  MAX_CHAT_COUNT("MAX_CHAT_COUNT"),
  FOLLOWER_INCREMENT("FOLLOWER_INCREMENT"),
  NON_PARTNER("NON_PARTNER"),
  BIG_STREAMER("BIG_STREAMER"),
  SMALL_STREAMER("SMALL_STREAMER"),
  // Returned by safeValueOf for unknown raw values.
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  SortableHappyHourField(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() for an exact match. Null, or any unlisted string including one that differs
   * only in case, yields $UNKNOWN.
   */
  public static SortableHappyHourField safeValueOf(String rawValue) {
    for (SortableHappyHourField value : SortableHappyHourField.values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Emote levels as constants with wire strings, converted both ways by rawValue() and safeValueOf.
 */
package go.daltador.type;

/**
 * emote level.
 */
public enum EmoteLevel {
  USER_LEVEL("USER_LEVEL"),

  CHANNEL_LEVEL("CHANNEL_LEVEL"),

  GLOBAL_LEVEL("GLOBAL_LEVEL"),

  VIP_LEVEL("VIP_LEVEL"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EmoteLevel(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match on the raw string; null or any unlisted value returns $UNKNOWN.
   */
  public static EmoteLevel safeValueOf(String rawValue) {
    for (EmoteLevel enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

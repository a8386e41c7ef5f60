/*
 * Emote kinds as constants with wire strings, converted both ways by rawValue() and safeValueOf.
 */
package go.daltador.type;

/**
 * type of emote.
 */
public enum EmoteType {
  EMOJI("EMOJI"),

  EMOTE("EMOTE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EmoteType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact match on the raw string; null or anything unlisted falls back to $UNKNOWN.
   */
  public static EmoteType safeValueOf(String rawValue) {
    for (EmoteType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Maps clip comment ordering options between raw strings and constants. Unmatched strings, such as
 * a lowercase "latest", become $UNKNOWN.
 */
package go.daltador.type;

public enum ClipCommentOrderOption {
  LATEST("Latest"),
  MOSTLIKE("MostLike"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClipCommentOrderOption(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ClipCommentOrderOption safeValueOf(String rawValue) {
    for (ClipCommentOrderOption enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

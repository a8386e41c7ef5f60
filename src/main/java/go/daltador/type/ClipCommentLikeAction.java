/*
 * Maps the like and unlike actions on clip comments between raw strings and constants, returning
 * $UNKNOWN from safeValueOf when no raw value matches exactly.
 */
package go.daltador.type;

public enum ClipCommentLikeAction {
  LIKE("Like"),
  UNLIKE("Unlike"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClipCommentLikeAction(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ClipCommentLikeAction safeValueOf(String rawValue) {
    for (ClipCommentLikeAction enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

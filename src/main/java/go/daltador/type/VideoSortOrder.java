package go.daltador.type;

/**
 * Sort order option of the videos
 */
public enum VideoSortOrder {
  /**
   * Raw values are capitalised words, not the constant names, so wire strings must go through
   * safeValueOf.
   */
  NEW("New"),
  OLD("Old"),
  TRENDING("Trending"),
  VIEWS("Views"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  VideoSortOrder(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Null or unmatched input returns $UNKNOWN rather than throwing.
   */
  public static VideoSortOrder safeValueOf(String rawValue) {
    for (VideoSortOrder enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

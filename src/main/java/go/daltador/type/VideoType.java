/*
 * Maps video kinds to raw strings that differ from the constant names; for instance,
 * VIDEOTYPE_REPLAY maps to "VideoType_Replay". safeValueOf matches only the raw form and returns
 * $UNKNOWN for anything else, null included.
 */
package go.daltador.type;

public enum VideoType {
  VIDEOTYPE_REPLAY("VideoType_Replay"),
  VIDEOTYPE_VIDEO("VideoType_Video"),
  VIDEOTYPE_CLIPOFME("VideoType_ClipOfMe"),
  VIDEOTYPE_CLIPBYME("VideoType_ClipByMe"),
  VIDEOTYPE_CLIPBYMEANDOFME("VideoType_ClipByMeAndOfMe"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  VideoType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static VideoType safeValueOf(String rawValue) {
    for (VideoType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

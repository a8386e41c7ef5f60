/*
 * Maps chat mode names between raw strings and constants. safeValueOf matches case-sensitively, so
 * "subonly" gives $UNKNOWN rather than SUBONLY.
 */
package go.daltador.type;

public enum ChatModeType {
  DEFAULT("DEFAULT"),
  SUBONLY("SUBONLY"),
  FOLLOWONLY("FOLLOWONLY"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChatModeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ChatModeType safeValueOf(String rawValue) {
    for (ChatModeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Maps channel action names between their GraphQL raw strings and Java constants. safeValueOf
 * compares raw values exactly and in declaration order, and falls back to $UNKNOWN for any
 * unmatched string, including null.
 */
package go.daltador.type;

public enum ChannelAction {
  BAN("Ban"),
  UNBAN("Unban"),
  GLOBALBAN("GlobalBan"),
  SETMODERATOR("SetModerator"),
  REMOVEMODERATOR("RemoveModerator"),
  DELETE("Delete"),
  SETTIMEOUT("SetTimeout"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChannelAction(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ChannelAction safeValueOf(String rawValue) {
    for (ChannelAction enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

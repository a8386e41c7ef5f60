/*
 * Lists three buff kinds whose raw strings equal their constant names. safeValueOf returns the
 * constant whose raw string matches exactly and falls back to $UNKNOWN for anything else, null
 * included.
 */
package go.daltador.type;

public enum TreasureChestBuffType {
  VERIFIEDPARTNERBUFF("VERIFIEDPARTNERBUFF"),
  GLOBALPARTNERBUFF("GLOBALPARTNERBUFF"),
  PARTNERDAYEVENTBUFF("PARTNERDAYEVENTBUFF"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TreasureChestBuffType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TreasureChestBuffType safeValueOf(String rawValue) {
    for (TreasureChestBuffType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

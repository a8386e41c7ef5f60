/*
 * Names the COLLECTING and CLAIMING states. safeValueOf matches raw strings exactly and turns any
 * unmatched or null value into $UNKNOWN, so callers must handle that extra constant.
 */
package go.daltador.type;

public enum TreasureChestState {
  COLLECTING("COLLECTING"),
  CLAIMING("CLAIMING"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TreasureChestState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TreasureChestState safeValueOf(String rawValue) {
    for (TreasureChestState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

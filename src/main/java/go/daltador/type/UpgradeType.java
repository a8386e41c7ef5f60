/*
 * Names the PROMPTED and FORCED upgrade kinds. safeValueOf compares raw strings exactly and
 * returns $UNKNOWN for anything unmatched, including null and text in a different case.
 */
package go.daltador.type;

public enum UpgradeType {
  PROMPTED("PROMPTED"),
  FORCED("FORCED"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UpgradeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static UpgradeType safeValueOf(String rawValue) {
    for (UpgradeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

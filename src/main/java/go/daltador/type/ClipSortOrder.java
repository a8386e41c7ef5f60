/*
 * Maps clip sort keys between raw strings and constants. safeValueOf scans values() and returns
 * $UNKNOWN when no raw value equals the input.
 */
package go.daltador.type;

public enum ClipSortOrder {
  CREATEDAT("CreatedAt"),
  UPVOTES("Upvotes"),
  PICKTIME("PickTime"),
  VIEWS("Views"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClipSortOrder(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ClipSortOrder safeValueOf(String rawValue) {
    for (ClipSortOrder enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

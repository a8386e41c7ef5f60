/*
 * Maps server strings to partner-status constants. rawValue() gives the string for writing, and
 * safeValueOf reads it back.
 */
package go.daltador.type;

public enum PartnerStatus {
  NONE("NONE"),
  VERIFIED_PARTNER("VERIFIED_PARTNER"),
  GLOBAL_PARTNER("GLOBAL_PARTNER"),
  GLOBAL_PARTNER_SUSPENDED("GLOBAL_PARTNER_SUSPENDED"),
  AFFILIATE("AFFILIATE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PartnerStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match over values(). For example, "affiliate" or null returns $UNKNOWN
   * rather than throwing.
   */
  public static PartnerStatus safeValueOf(String rawValue) {
    for (PartnerStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

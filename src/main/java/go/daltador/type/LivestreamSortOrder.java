/*
 * Sort orders for ongoing livestreams as constants with wire strings, converted both ways by
 * rawValue() and safeValueOf.
 */
package go.daltador.type;

/**
 * Different ways to sort ongoing livestreams.
 */
public enum LivestreamSortOrder {
  NEW("NEW"),

  TRENDING("TRENDING"),

  MIX("MIX"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LivestreamSortOrder(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive comparison; null or any unlisted order string returns $UNKNOWN.
   */
  public static LivestreamSortOrder safeValueOf(String rawValue) {
    for (LivestreamSortOrder enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

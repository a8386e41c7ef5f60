/*
 * Maps subscription statuses to their lowercase wire strings, such as p_cancel and grace_period.
 */
package go.daltador.type;

public enum SubscriptionStatus {
  PENDING("pending"),
  ACTIVE("active"),
  P_CANCEL("p_cancel"),
  CANCELLED("cancelled"),
  TERMINATED("terminated"),
  GRACE_PERIOD("grace_period"),
  $UNKNOWN("$UNKNOWN");

  SubscriptionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive scan over the constants; null or an unlisted status such as "expired"
   * returns $UNKNOWN rather than throwing.
   */
  public static SubscriptionStatus safeValueOf(String rawValue) {
    for (SubscriptionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue;
    }
    return $UNKNOWN;
  }
}

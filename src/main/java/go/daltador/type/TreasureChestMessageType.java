/*
 * Maps message kinds to mixed-case raw strings that differ from the upper-case constant names, so
 * lookups must use the raw form: safeValueOf("ValueExpired") gives VALUEEXPIRED, while
 * safeValueOf("VALUEEXPIRED") gives $UNKNOWN.
 */
package go.daltador.type;

public enum TreasureChestMessageType {
  VALUEEXPIRED("ValueExpired"),
  VALUEUPDATED("ValueUpdated"),
  READYTOCOLLECT("ReadyToCollect"),
  GIVEAWAYEND("GiveawayEnd"),
  GIVEAWAYSTARTED("GiveawayStarted"),
  SCHEDULEDGIVEAWAYSTARTED("ScheduledGiveawayStarted"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TreasureChestMessageType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static TreasureChestMessageType safeValueOf(String rawValue) {
    for (TreasureChestMessageType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

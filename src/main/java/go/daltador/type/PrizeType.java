/*
 * Maps server strings to prize-type constants. safeValueOf compares case-sensitively, so "nft" or
 * null yields $UNKNOWN.
 */
package go.daltador.type;

public enum PrizeType {
  LEMON("LEMON"),
  NFT("NFT"),
  POINT("POINT"),
  TICKET("TICKET"),
  BADGE("BADGE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PrizeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PrizeType safeValueOf(String rawValue) {
    for (PrizeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Enum of constants whose raw strings equal their own names. safeValueOf turns a received string
 * back into a constant and falls back to $UNKNOWN when nothing matches.
 */
package go.daltador.type;

public enum BadgeType {
  ENGAGEMENT_BADGE("ENGAGEMENT_BADGE"),

  FOUNDING_MEMBER("FOUNDING_MEMBER"),

  CRYPTO_SUPERSTAR("CRYPTO_SUPERSTAR"),

  CHRISTMAS_TREE("CHRISTMAS_TREE"),

  SANTA("SANTA"),

  VALENTINE_BADGE("VALENTINE_BADGE"),

  XMAS_BELL("XMAS_BELL"),

  XMAS_ICECREAM("XMAS_ICECREAM"),

  XMAS_NINJASLED("XMAS_NINJASLED"),

  XMAS_NINJET("XMAS_NINJET"),

  XMAS_SNOWGLOBE("XMAS_SNOWGLOBE"),

  DALTADOR_DEFENDER("DALTADOR_DEFENDER"),

  EASTER_RAINBOW_EGG("EASTER_RAINBOW_EGG"),

  EASTER_GOLDEN_EGG("EASTER_GOLDEN_EGG"),

  EASTER_SILVER_EGG("EASTER_SILVER_EGG"),

  EASTER_COPPER_EGG("EASTER_COPPER_EGG"),

  BADGE_DESIGN_CONTEST("BADGE_DESIGN_CONTEST"),

  SPIN_STAR("SPIN_STAR"),

  GUARDIAN_BADGE("GUARDIAN_BADGE"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BadgeType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * A linear scan over every constant on each call, $UNKNOWN included, so the literal "$UNKNOWN"
   * also maps to $UNKNOWN. A null argument never matches any raw value.
   */
  public static BadgeType safeValueOf(String rawValue) {
    for (BadgeType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

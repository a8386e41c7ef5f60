/*
 * Enum whose raw strings are mixed-case words, unlike the upper-case constant names. safeValueOf
 * maps those raw strings back to constants.
 */
package go.daltador.type;

public enum AdvertiseType {
  HOMEPAGE("Homepage"),

  LANGUAGE("Language"),

  CATEGORY("Category"),

  TAG("Tag"),

  CHANNEL("Channel"),

  USER("User"),

  ROLE("Role"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AdvertiseType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact on the raw value: "Homepage" gives HOMEPAGE, but "HOMEPAGE" gives $UNKNOWN,
   * as does null.
   */
  public static AdvertiseType safeValueOf(String rawValue) {
    for (AdvertiseType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

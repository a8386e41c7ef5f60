/*
 * Maps the raw strings of the carousel kinds to constants; safeValueOf looks for an exact,
 * case-sensitive match and falls back to $UNKNOWN.
 */
package go.daltador.type;

public enum CarouselType {
  LIVESTREAM("LIVESTREAM"),
  POSTER("POSTER"),
  USER("USER"),
  VIDEO("VIDEO"),
  // Returned by safeValueOf for unknown raw values.
  $UNKNOWN("$UNKNOWN")
  ;

  private final String rawValue;

  CarouselType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static CarouselType safeValueOf(String rawValue) {
    for (CarouselType value : CarouselType.values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Separates recurring from one-time subscriptions by raw string; safeValueOf matches exactly and
 * returns $UNKNOWN for null or unlisted values.
 */
package go.daltador.type;

public enum SubType {
  RECURRING("recurring"),
  ONCE("once"),
  $UNKNOWN("$UNKNOWN");

  SubType(String rawValue) {
    this.rawValue = rawValue;
  }

  private final String rawValue;

  public String rawValue() {
    return this.rawValue;
  }

  public static SubType safeValueOf(String rawValue) {
    for (SubType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue;
    }
    return $UNKNOWN;
  }
}

/*
 * Maps chat event kinds between their GraphQL raw strings and constants. safeValueOf matches
 * exactly and falls back to $UNKNOWN, so "Unban" is not recognised, since UNBAN's raw value is
 * "UnBan".
 */
package go.daltador.type;

public enum ChatType {
  MESSAGE("Message"),
  GIFT("Gift"),
  LIVE("Live"),
  OFFLINE("Offline"),
  FOLLOW("Follow"),
  SUBSCRIPTION("Subscription"),
  EXTENDSUB("ExtendSub"),
  DELETE("Delete"),
  HOST("Host"),
  CHATMODE("ChatMode"),
  BAN("Ban"),
  UNBAN("UnBan"),
  /**
   * Deprecated constants are still in values(), so safeValueOf keeps resolving "Moderator" and
   * "TCValue" to them.
   */
  @Deprecated
  MODERATOR("Moderator"),
  MOD("Mod"),
  EMOTE("Emote"),
  TIMEOUT("Timeout"),
  @Deprecated
  TCVALUE("TCValue"),
  HOMEPAGE("Homepage"),
  GIFTSUB("GiftSub"),
  GIFTSUBRECEIVE("GiftSubReceive"),
  CLIP("Clip"),
  SUBSTREAK("SubStreak"),
  USERLIKEROOM("UserLikeRoom"),
  ROOMLIKETOTAL("RoomLikeTotal"),
  ROOMVIEWUPDATE("RoomViewUpdate"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChatType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ChatType safeValueOf(String rawValue) {
    for (ChatType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}

/*
 * Shared string keys for values kept in the app's preference store, plus one int constant. They
 * sit in an interface so that importing classes can use the constants directly.
 */
package io.daltador.util;

public interface Configs {

    /**
     * Stored values are looked up by exact key text. Changing a key's string once data exists
     * leaves the old data unread under its previous key.
     */
    String USER_HASSUBED = "user_hassubed";
    String IS_AGE_SUNPUMP = "is_age_sunpump";

    String NEW_VERSION_FLAG = "new_version_flag";
    String PRICE_CHANGE_FLAG = "price_change_flag";
    String CASH_IN_CLICK_FLAG = "cash_in_click_flag";
    String GET_LEMON_CLICK_FLAG = "get_lemon_click_flag";

    String DISCOUNT_ISBEGINNING = "discountIsBeginning";
    String DISCOUNT_ISBEGINNING2 = "discountIsBeginning2";
    String GUIDE_MARK_SUCCESSED = "guide_mark_successed";
    String GUIDE_MARK_HINT_TIME = "guide_mark_hint_time";
    String QUALITYS = "qualitys";
    String CONCATENATION_OPERATOR = "concatenation_operator";
    String PRFILE_RED_DOT_FIRST_OPEN = "prfile_red_dot_first_open";
    String PRFILE_RED_DOT_FIRST_BUY_LEMONS = "prfile_red_dot_first_buy_lemons";
    String SELECTED_LANGUAGE = "selected_language";
    String SELECTED_LANGUAGE_NAME = "selected_language_name";
    String SELECTED_LANGUAGE_ID = "selected_language_id";

    String EASTER_ISBEGINNING = "easter_isbeginning";

    /**
     * Unlike the keys around it, this is an int value rather than a string key.
     */
    int ADVERT_FLAG = 11111111;

    String is_age_18 = "is_age_18";
    String is_age_18_xtag = "is_age_18_xtag";

    String CURRENT_STREAMER_NAME = "current_streamer_name";

    String FIRST_OPEN_TIME = "first_open_time";


    String TODAY_WATCH_LIST_TIme = "today_watch_list_time";

    String TODAY_WATCH_LIST = "today_watch_list";

    String NULL_TO_REPLACE_STR = "null_to_replace_str";

    String CHAT_SHOW_TIME = "chat_show_time";

    String BACKGROUND_PLAY_SETTING = "background_play_setting";

    String FORTUNE_WHEEL_USERS = "fortune_wheel_users";
    String SHOW_TIPS = "show_tips";

    String LEADERBOARD_OPEN_USERS = "leaderboard_open_users";

    /**
     * AppSpUtil reads and writes SUB_TAG_STR, GIFT_SUB_TAG_STR and BLOCK_STR. Each key holds a
     * whole Gson-encoded list bean, which is read, edited and written back as one string.
     */
    String SUB_TAG_STR = "sub_tag_str";

    String GIFT_SUB_TAG_STR = "gift_sub_tag_str";
    String BLOCK_STR = "block_str";

    /**
     * The two ranking keys and BADGE_LIST_STR likewise hold Gson JSON written by AppSpUtil. The
     * ranking values and the badge catalogue are fully overwritten on each update rather than
     * merged.
     */
    String STREAMER_TOP_USER_LIST_INFO_STR = "streamer_top_user_list_info_str";
    String BADGE_LIST_STR = "badge_list_str";

    String SUPPORTER_TOP_USER_LIST_INFO_STR = "supporter_top_user_list_info_str";

    String IS_FIRST_HINT_BACKGROUND_PLAY = "is_first_hint_background_play";

    String IS_BANNED_CURRENT_ROOM = "is_banned_current_room";

    String SHOW_NEW_FEATURE = "show_new_feature";

    String CDN_NAME = "cdn_Name";

    String SHOW_SUNPUMP_ICON_URL = "SHOW_SUNPUMP_ICON_URL";

    String CLOSED_FREE_SUB_BANNER = "closed_free_sub_banner";

    String DEVICE_UUID = "device_uuid";

    String SHOW_FREE_SUB = "show_free_sub";

    String CURRENT_SUB_TOPIC = "current_sub_topic";

    String hint_version_time = "hint_version_time";

    String CURRENT_SELECT_HOME_TAB_POSITIONID = "current_select_home_tab_positionid";


}

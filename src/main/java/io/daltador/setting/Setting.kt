/*
 * Declares app-wide and user-scoped settings as delegated properties, each backed by a
 * PreferenceProperty built from a group name, the value's full generic type, a key and a default.
 * The two factory functions choose the group, so App and User keys are filed under different
 * names.
 */
package io.daltador.setting

import com.google.gson.reflect.TypeToken
import io.daltador.app.ad.DisplayedAdvertiseModel
import io.daltador.core.preference.PreferenceProperty

object Setting {
    object App {
        const val NAME = "APP"

        @JvmStatic
        var env by createAppProperty(key = "ENV", defaultValue = "prod")
        @JvmStatic
        var isShowNewWalletDialog by createAppProperty("IS_SHOW_NEW_WALLET_DIALOG_V3", true)
        @JvmStatic
        var hasMyWalletRedDot by createAppProperty("HAS_MY_WALLET_RED_DOT", true)
        @JvmStatic
        var displayedSplashAd by createAppProperty("DISPLAYED_SPLASH_AD", emptyList<DisplayedAdvertiseModel>())
        @JvmStatic
        var showChristmasEventDialog by createAppProperty("SHOW_CHRISTMAS_EVENT_DIALOG", true)
    }

    object User {
        const val NAME = "USER"

        @JvmStatic
        var accessToken by createUserProperty(key = "ACCESS_TOKEN", defaultValue = "empty")
        @JvmStatic
        var enableGiftEffect by createUserProperty("ENABLE_GIFT_EFFECT", true)
    }

    /**
     * Reified T plus an anonymous TypeToken subclass keeps the complete type, such as
     * List<DisplayedAdvertiseModel> for displayedSplashAd, where erasure would leave only List.
     */
    inline fun <reified T> createAppProperty(key: String, defaultValue: T) =
        PreferenceProperty<T>(App.NAME, object : TypeToken<T>() {}.type, key, defaultValue)

    /**
     * Same as createAppProperty except that properties go under the User.NAME group.
     */
    inline fun <reified T> createUserProperty(key: String, defaultValue: T) =
        PreferenceProperty<T>(User.NAME, object : TypeToken<T>() {}.type, key, defaultValue)
}

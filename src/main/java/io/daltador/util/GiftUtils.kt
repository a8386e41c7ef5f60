/*
 * Maps gift donation types to display names and prices, and tells whether a chat gift fragment
 * carries one of two event gifts.
 */
package io.daltador.util

import android.content.Context
import go.daltador.fragment.ChatGiftFragment
import go.daltador.type.DonationType
import io.daltador.R
import io.daltador.app.gift.model.GiftModel

object GiftUtils {

    @JvmStatic
    fun ChatGiftFragment.isGiftEvent(): Boolean =
        gift() == DonationType.NINJAGHINI.rawValue() || gift() == DonationType.NINJET.rawValue()

    @JvmStatic
    fun getGiftName(context: Context?,giftModel: GiftModel?, donationType: DonationType?): String {
        // A model name wins. Otherwise LEMON gets its own string and any other type, or null, gets
        // the generic one; a null context yields an empty string.
        giftModel?.name?.let {
            return it
        }
        return context?.getString(
            when (donationType) {
                DonationType.LEMON -> R.string.Lemon
                else -> R.string.Gift
            }
        ) ?: ""
    }

    @JvmStatic
    fun getPrice(giftType: DonationType): Long {
        // Any type not listed costs 1.
        return when (giftType) {
            DonationType.ICE_CREAM -> 10
            DonationType.DIAMOND -> 100
            DonationType.NINJAGHINI -> 1000
            DonationType.NINJET -> 10000
            else -> 1
        }
    }
}

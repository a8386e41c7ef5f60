/*
 * Holds a gift's effect URL and a position code, built from either a SCMessageItem.GiftBean or a
 * GiftModel by copying those two values, and passed between Android components as a Parcelable.
 * effectFile maps the URL to a file name under the app's external cache directory, so one URL
 * always yields the same path.
 */
package io.daltador.app.gift.model

import android.os.Parcel
import android.os.Parcelable
import io.daltador.DaltaDorApp
import io.daltador.bean.SCMessageItem
import java.io.File

data class GiftEffectModel(
    val effectUrl: String = "",
    val effectPosition: Int = GIFT_EFFECT_POSITION_UNKNOWN
) : Parcelable {

    companion object {

        const val GIFT_EFFECT_PREFREX = "gifts/"
        /**
         * Position codes for where the effect is shown; UNKNOWN is the default when no position is
         * given.
         */
        const val GIFT_EFFECT_POSITION_UNKNOWN = 0
        const val GIFT_EFFECT_POSITION_FULL = 1
        const val GIFT_EFFECT_POSITION_HALF = 2
        const val GIFT_EFFECT_POSITION_PART = 3

        @JvmStatic
        fun from(giftBean: SCMessageItem.GiftBean): GiftEffectModel {
            return GiftEffectModel(giftBean.giftEffectUrl, giftBean.giftEffectPosition)
        }

        @JvmStatic
        fun from(giftModel: GiftModel): GiftEffectModel {
            return GiftEffectModel(giftModel.effectUrl, giftModel.effectPosition)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftEffectModel> {

            override fun createFromParcel(parcel: Parcel): GiftEffectModel {
                // Reads must follow writeToParcel's order, string then int; the !! throws if the
                // parcel holds a null string.
                return GiftEffectModel(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<GiftEffectModel?> {
                return arrayOfNulls(size)
            }

        }

    }

    // Cached effect file, named after the URL's last path segment without extension and query
    val effectFile: File
        get() {
            // Trace: ".../anim.svga?v=2" gives "anim.svga?v=2", then "anim"; with no dot,
            // "anim?v=2" drops to "anim" at the last step.
            val name = effectUrl.substringAfterLast('/').substringBeforeLast('.').substringBeforeLast('?')
            // The path is rebuilt on each access; nothing here creates or checks the file.
            return File(DaltaDorApp.getContext().externalCacheDir, GIFT_EFFECT_PREFREX + name)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectUrl)
        parcel.writeInt(effectPosition)
    }
}

/*
 * Describes one gift for a selectable list, with pricing, display assets, effect data and a
 * mutable selection flag from SelectableItem. It travels between components as a Parcelable, and
 * GiftEffectModel.from copies its effectUrl and effectPosition into a GiftEffectModel.
 */
package io.daltador.app.gift.model

import android.os.Parcel
import android.os.Parcelable
import io.daltador.core.recyclerview.SelectableItem

/**
 * Because isSelected is a constructor property of a data class, toggling it changes equals and
 * hashCode.
 */
data class GiftModel (
        val id: Int = 0,
        val name: String,
        val iconUrl: String = "",
        val effectUrl: String = "",
        val effectPosition: Int = GiftEffectModel.GIFT_EFFECT_POSITION_UNKNOWN,
        val price: Long,
        val enableCombo: Boolean,
        val barrageDuration: Int = 2000,
        val badgeUrl: String = "",
        override var isSelected: Boolean = false
) : SelectableItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftModel> {
            override fun createFromParcel(parcel: Parcel): GiftModel {
                return parcel.run {
                    // Arguments are read in exactly the order writeToParcel writes them; a
                    // mismatch would shift every later field.
                    GiftModel(
                            readInt(),
                            readString()!!,
                            readString()!!,
                            readString()!!,
                            readInt(),
                            readLong(),
                            readInt() != 0,
                            readInt(),
                            readString()!!,
                            readInt() != 0
                    )
                }

            }

            // Array elements start as null and are filled by the caller.
            override fun newArray(size: Int): Array<GiftModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(name)
            writeString(iconUrl)
            writeString(effectUrl)
            writeInt(effectPosition)
            writeLong(price)
            // Parcel has no boolean write here, so true becomes 1 and false 0.
            writeInt(if (enableCombo) 1 else 0)
            writeInt(barrageDuration)
            writeString(badgeUrl)
            // Written last, so the selection state survives parceling and is restored by the final
            // read.
            writeInt(if (isSelected) 1 else 0)
        }
    }
}

/*
 * Holds an ad image URL and a displayDateTime long, parcelled as one string then one long, so
 * createFromParcel must read them in that same order.
 */
package io.daltador.app.ad

import android.os.Parcel
import android.os.Parcelable
import io.daltador.core.args.BundleArgs

data class DisplayedAdvertiseModel(
    val imageUrl:String = "",
    val displayDateTime: Long = 0,
) : BundleArgs, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.imageUrl)
        parcel.writeLong(this.displayDateTime)
    }

    companion object CREATOR : Parcelable.Creator<DisplayedAdvertiseModel> {
        override fun createFromParcel(parcel: Parcel): DisplayedAdvertiseModel {
            // Constructor defaults do not apply here, because the parcel supplies both values; a
            // null imageUrl read fails on !!.
            return DisplayedAdvertiseModel(
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<DisplayedAdvertiseModel?> {
            return arrayOfNulls(size)
        }
    }
}

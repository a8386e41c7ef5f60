/*
 * Carries one ad's thumbnail URL, two link strings and an int id between Android components as a
 * Parcelable that is also BundleArgs. writeToParcel and createFromParcel must keep the same order:
 * three strings, then the int.
 */
package io.daltador.app.ad

import android.os.Parcel
import android.os.Parcelable
import io.daltador.core.args.BundleArgs

data class DisplayAdvertiseModel(
    val mobilethumbnailUrl:String = "",
    val redirectLink:String = "",
    val inappLink:String = "",
    val id:Int = -1
): BundleArgs,Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.mobilethumbnailUrl)
        parcel.writeString(this.redirectLink)
        parcel.writeString(this.inappLink)
        parcel.writeInt(this.id)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<DisplayAdvertiseModel> {
        override fun createFromParcel(parcel: Parcel): DisplayAdvertiseModel {
            // Fields are read in write order; each !! throws if a null string sits at that
            // position.
            return DisplayAdvertiseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DisplayAdvertiseModel?> {
            return arrayOfNulls(size)
        }
    }
}

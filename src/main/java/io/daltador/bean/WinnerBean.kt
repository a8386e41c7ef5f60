/*
 * Holds a winner's avatar, display name, reward text and ticket flag. It writes them to a Parcel
 * in field order so CREATOR can rebuild them by reading that same order.
 */
package io.daltador.bean

import android.os.Parcel
import android.os.Parcelable

data class WinnerBean(
    var avatar: String,
    var displayname: String,
    var reward: String,
    var hasTicket: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(displayname)
        parcel.writeString(reward)
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (hasTicket) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WinnerBean> {
        override fun createFromParcel(parcel: Parcel): WinnerBean {
            // The three strings are asserted non-null, so a parcel that holds null for any of them
            // throws.
            return WinnerBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WinnerBean?> {
            return arrayOfNulls(size)
        }
    }
}

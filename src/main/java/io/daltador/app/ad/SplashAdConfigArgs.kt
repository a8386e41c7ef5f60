/*
 * Holds splash-ad settings: a thumbnail URL, two links, an id and two millisecond durations, with
 * a preset thumbnail URL and defaults of 3000 ms and 5000 ms. As a Parcelable, writeToParcel emits
 * three strings, an int and two longs, and createFromParcel reads them back by position. Adding or
 * reordering a field therefore means changing both methods together.
 */
package io.daltador.app.ad

import android.os.Parcel
import android.os.Parcelable
import io.daltador.core.args.BundleArgs

data class SplashAdConfigArgs(
    val mobilethumbnailUrl: String = "https://obs.line-scdn.net/0h_-H7Y2QjAAJ1ThfOaux_VUsYXSwOPRkQCDYNMwQeXTBfeRADHXpGYQUZWmJYfhcETSkYMQNGDDFZexc",
    val redirectLink: String = "",
    val inappLink: String = "",
    val id: Int = -1,
    val countdownMillis: Long = 3000L,
    val autoCloseMillis: Long = 5000L
): BundleArgs, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.mobilethumbnailUrl)
        parcel.writeString(this.redirectLink)
        parcel.writeString(this.inappLink)
        parcel.writeInt(this.id)
        parcel.writeLong(this.countdownMillis)
        parcel.writeLong(this.autoCloseMillis)
    }

    companion object CREATOR : Parcelable.Creator<SplashAdConfigArgs> {
        override fun createFromParcel(parcel: Parcel): SplashAdConfigArgs {
            // Reads are positional: swapping the two readLong calls would silently exchange
            // countdownMillis and autoCloseMillis.
            return SplashAdConfigArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SplashAdConfigArgs?> {
            return arrayOfNulls(size)
        }
    }
}

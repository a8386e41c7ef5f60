/*
 * Holds one clip's data and lets it pass through Android Parcels. It is built either from a
 * ClipFragment query result or by reading back a parcel. writeToParcel and createFromParcel must
 * handle the same fields in the same order. The two UserBeans are written inline by their own
 * writeToParcel, so each is read back with UserBean.CREATOR at the matching position.
 */
package io.daltador.bean

import android.os.Parcel
import android.os.Parcelable
import go.daltador.fragment.ClipFragment

data class ClipBean(
    val id: String,
    val clippedBy: UserBean,
    val streamer: UserBean,
    var upvotes: Int,
    val views: Int,
    var picked: Boolean,
    val createdAt: Long,
    val url: String,
    val description: String,
    var shares: Int,
    var hasUpvoted: Boolean?,
    val thumbnailUrl: String,
    var comments: Int
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<ClipBean> {
        override fun createFromParcel(parcel: Parcel): ClipBean {
            // Reads must mirror writeToParcel exactly; the !! makes a missing string throw instead
            // of yielding null.
            return ClipBean(
                parcel.readString()!!,
                UserBean.CREATOR.createFromParcel(parcel),
                UserBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                when (parcel.readInt()) {
                    // A leading 0 means hasUpvoted was null and no value follows; otherwise the
                    // next int holds the boolean.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ClipBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        clippedBy.writeToParcel(dest, flags)
        streamer.writeToParcel(dest, flags)
        dest.writeInt(upvotes)
        dest.writeInt(views)
        // Booleans go as ints, 1 or 0, and are read back as "!= 0".
        dest.writeInt(if (picked) 1 else 0)
        dest.writeLong(createdAt)
        dest.writeString(url)
        dest.writeString(description)
        dest.writeInt(shares)
        // Nullable hasUpvoted uses a presence flag: null writes 0, true writes 1 then 1, false
        // writes 1 then 0.
        if (hasUpvoted == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hasUpvoted == true) 1 else 0)
        }
        dest.writeString(thumbnailUrl)
        dest.writeInt(comments)

    }

    /**
     * Maps a ClipFragment field by field, converting createdAt with toLong.
     */
    constructor(clip: ClipFragment) : this(
        clip.id(),
        UserBean(clip.clippedBy().fragments().clipUserFragment()),
        UserBean(clip.streamer().fragments().clipUserFragment()),
        clip.upvotes(),
        clip.views(),
        clip.picked(),
        clip.createdAt().toLong(),
        clip.url(),
        clip.description(),
        clip.shares(),
        clip.hasUpvoted(),
        clip.thumbnailUrl(),
        clip.comments()
    )
}

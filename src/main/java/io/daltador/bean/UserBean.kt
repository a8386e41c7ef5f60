/*
 * Holds a user's profile fields, built from one of four fragment types, and carries them across
 * Android Parcel boundaries. Each secondary constructor copies the fields its source exposes and
 * fills the rest with null or empty lists. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order. Each nullable enum or Boolean is preceded by a 1/0 presence
 * int.
 */
package io.daltador.bean

import android.os.Parcel
import android.os.Parcelable
import go.daltador.fragment.ClipUserFragment
import go.daltador.fragment.MeFragment
import go.daltador.fragment.SCUserFragment
import go.daltador.fragment.UserFragment
import go.daltador.type.PartnerStatus
import go.daltador.type.Role

data class UserBean(
    val username: String,
    val displayname: String,
    val avatar: String,
    val partnerStatus: PartnerStatus,
    var role: Role?,
    var badges: List<String>,
    var badgesStr: List<String>,
    var email: String?,
    var emailVerified: Boolean?,
    var bttSenderAddr: String?,
    var subCashbacked: Boolean?,
    var hasSubscribed: Boolean?
) :
    Parcelable {
    /**
     * Badges come from myChatBadges mapped to their raw values. email, emailVerified and
     * hasSubscribed are null when private_() is null, and bttSenderAddr is left null.
     */
    constructor(user: MeFragment) : this(
        user.username(),
        user.displayname(),
        user.avatar(),
        user.partnerStatus(),
        user.role(),
        user.myChatBadges().map { (it.rawValue()) },
        user.myChatBadgesStr(),
        user.private_()?.email(),
        user.private_()?.emailVerified(),
        null,
        user.subCashbacked(),
        user.private_()?.hasSubscribed()
    )

    /**
     * Keeps role but leaves both badge lists empty and every nullable field after them null.
     */
    constructor(user: UserFragment) : this(
        user.username(),
        user.displayname(),
        user.avatar(),
        user.partnerStatus(),
        user.role(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Keeps the badge lists from the source but sets role and all later nullable fields to null.
     */
    constructor(user: SCUserFragment) : this(
        user.username(),
        user.displayname(),
        user.avatar(),
        user.partnerStatus(),
        null,
        user.badges(),
        user.badgesStr(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Copies only the four non-null profile fields; role and the later fields are null and the
     * lists are empty.
     */
    constructor(user: ClipUserFragment) : this(
        user.username(),
        user.displayname(),
        user.avatar(),
        user.partnerStatus(),
        null,
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(displayname)
        parcel.writeString(avatar)
        // Enums travel by name, so valueOf on the reading side throws IllegalArgumentException for
        // a name the enum no longer has.
        parcel.writeString(partnerStatus.name)
        // A nullable value is written as a presence flag, followed by the value only when it is
        // present.
        role?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeStringList(badges)
        parcel.writeStringList(badgesStr)
        parcel.writeString(email)
        // For example, false writes 1 then 0, while null writes just 0, so the reader must check
        // the flag before reading a second int.
        emailVerified?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(bttSenderAddr)
        subCashbacked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        hasSubscribed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            // Reads in exactly the write order, and each flag is consumed before its optional
            // value. The first three strings and both lists are asserted non-null, so a parcel
            // lacking them throws NullPointerException.
            return UserBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PartnerStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Role.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array filled with nulls for the caller to fill in.
         */
        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Defines the closed set of gift kinds, each with a display label and a drawable resource id, and
 * lets every kind be passed through Android Parcels. CUSTOM is the only kind that holds data: it
 * keeps a url and writes it as a string. Every other kind is a singleton object that writes a
 * single int. On read, it consumes that int and hands back the same object, so identity checks and
 * when-branches on the type still work after a round trip. Each subtype supplies its own CREATOR,
 * which reads exactly what its writeToParcel wrote.
 */
package io.daltador.app.gift.model

import android.os.Parcel
import android.os.Parcelable
import io.daltador.R

/**
 * iconRes defaults to 0, and only CUSTOM relies on that default, since every object passes an
 * explicit drawable. The sealed class declares Parcelable without implementing its methods, so
 * each subtype must supply writeToParcel, describeContents and a static CREATOR.
 */
sealed class GiftType(val displayName: String, val iconRes: Int = 0) : Parcelable {

  /**
   * CUSTOM passes an empty displayName and takes the default iconRes, so its only distinguishing
   * data is the url. As a plain class without an equals override, two CUSTOM instances with the
   * same url are not equal.
   */
  class CUSTOM(val url: String) : GiftType("") {
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(url)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      /**
       * JvmField exposes CREATOR as a static field on CUSTOM, which is where the Parcelable
       * framework looks it up by reflection.
       */
      @JvmField
      val CREATOR = object : Parcelable.Creator<CUSTOM> {
        override fun createFromParcel(parcel: Parcel): CUSTOM {
          // Reads the string written by writeToParcel. The non-null assertion throws a
          // NullPointerException if the parcel holds a null string at this position.
          return CUSTOM(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CUSTOM?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  object DIAMOND : GiftType("diamond", R.drawable.gift_diamond) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DIAMOND> {
      override fun createFromParcel(parcel: Parcel): DIAMOND {
        // The int written by writeToParcel is read and discarded only to move the parcel position
        // past it. Skipping this read would shift every later read from the same parcel by one
        // int.
        parcel.readInt()
        return DIAMOND
      }

      override fun newArray(size: Int): Array<DIAMOND?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Writes one int even though the object has no state, so write and read stay paired. The
      // value itself is never checked on the way back.
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * The label here is "car" and the icon is gift_car, so neither matches the object's own name,
   * and code matching on displayName sees "car".
   */
  object NINJAGHINI : GiftType("car", R.drawable.gift_car) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NINJAGHINI> {
      override fun createFromParcel(parcel: Parcel): NINJAGHINI {
        parcel.readInt()
        return NINJAGHINI
      }

      override fun newArray(size: Int): Array<NINJAGHINI?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object NINJET : GiftType("jet", R.drawable.gift_jet) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NINJET> {
      override fun createFromParcel(parcel: Parcel): NINJET {
        parcel.readInt()
        return NINJET
      }

      override fun newArray(size: Int): Array<NINJET?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * LEMON and ICE_CREAM use emoji_ drawables rather than gift_ ones, and ICE_CREAM's label
   * contains a space.
   */
  object LEMON : GiftType("lemon", R.drawable.emoji_lemon) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LEMON> {
      override fun createFromParcel(parcel: Parcel): LEMON {
        parcel.readInt()
        return LEMON
      }

      override fun newArray(size: Int): Array<LEMON?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object ICE_CREAM : GiftType("ice cream", R.drawable.emoji_ice) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ICE_CREAM> {
      override fun createFromParcel(parcel: Parcel): ICE_CREAM {
        parcel.readInt()
        return ICE_CREAM
      }

      override fun newArray(size: Int): Array<ICE_CREAM?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * From this object on, each label equals the object name in upper case and each icon comes from
   * an ic_ drawable.
   */
  object BTT : GiftType("BTT", R.drawable.ic_ic_bittorrent) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<BTT> {
      override fun createFromParcel(parcel: Parcel): BTT {
        parcel.readInt()
        return BTT
      }

      override fun newArray(size: Int): Array<BTT?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object WBTC : GiftType("WBTC", R.drawable.ic_wbtc) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WBTC> {
      override fun createFromParcel(parcel: Parcel): WBTC {
        parcel.readInt()
        return WBTC
      }

      override fun newArray(size: Int): Array<WBTC?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object TRX : GiftType("TRX", R.drawable.ic_ic_trx) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TRX> {
      override fun createFromParcel(parcel: Parcel): TRX {
        parcel.readInt()
        return TRX
      }

      override fun newArray(size: Int): Array<TRX?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object USDT : GiftType("USDT", R.drawable.ic_usdt) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<USDT> {
      override fun createFromParcel(parcel: Parcel): USDT {
        parcel.readInt()
        return USDT
      }

      override fun newArray(size: Int): Array<USDT?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  object USDD : GiftType("USDD", R.drawable.ic_usdd) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<USDD> {
      override fun createFromParcel(parcel: Parcel): USDD {
        parcel.readInt()
        return USDD
      }

      override fun newArray(size: Int): Array<USDD?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * As with every object kind, the Parcel round trip returns this same WETH singleton. newArray
   * returns an array of nulls of the requested size for the framework to fill.
   */
  object WETH : GiftType("WETH", R.drawable.ic_weth) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WETH> {
      override fun createFromParcel(parcel: Parcel): WETH {
        parcel.readInt()
        return WETH
      }

      override fun newArray(size: Int): Array<WETH?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }
}

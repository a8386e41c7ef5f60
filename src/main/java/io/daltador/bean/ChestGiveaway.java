/*
 * Snapshots a chest giveaway's prize pool, close time, duration in seconds and claimed state,
 * taken from either of two fragment types, and implements Parcelable so it can move between
 * Android components.
 */
package io.daltador.bean;

import android.os.Parcel;
import android.os.Parcelable;

import go.daltador.fragment.ChestFragment;
import go.daltador.fragment.TCGiveawayStartedFragment;

public class ChestGiveaway implements Parcelable {


    public String pricePool;
    public long closeAt;
    public int duration;
    public boolean claimed;


    public ChestGiveaway(ChestFragment.OngoingGiveaway giveaway) {
        this.pricePool = giveaway.pricePool();
        this.closeAt = giveaway.closeAt();
        this.duration = giveaway.durationInSeconds();
        // claimed() can return null, and null counts as not claimed.
        this.claimed = giveaway.claimed() != null && giveaway.claimed();
    }


    public ChestGiveaway(TCGiveawayStartedFragment giveaway) {
        this.pricePool = giveaway.pricePool();
        // The started-giveaway fragment supplies an end time, which is stored as closeAt, and it
        // has no claimed value, so claimed is set to false.
        this.closeAt = giveaway.endTime();
        this.duration = giveaway.durationInSeconds();
        this.claimed = false;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pricePool);
        dest.writeLong(this.closeAt);
        dest.writeInt(this.duration);
        // The boolean goes out as a single byte, 1 or 0, and the fields must be read back in this
        // same order.
        dest.writeByte(this.claimed ? (byte) 1 : (byte) 0);
    }

    protected ChestGiveaway(Parcel in) {
        this.pricePool = in.readString();
        this.closeAt = in.readLong();
        this.duration = in.readInt();
        this.claimed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChestGiveaway> CREATOR = new Parcelable.Creator<ChestGiveaway>() {
        @Override
        public ChestGiveaway createFromParcel(Parcel source) {
            return new ChestGiveaway(source);
        }

        @Override
        public ChestGiveaway[] newArray(int size) {
            return new ChestGiveaway[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

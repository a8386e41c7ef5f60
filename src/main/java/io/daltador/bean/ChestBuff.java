/*
 * Carries a treasure chest buff type and its boost value, and implements Parcelable so Android can
 * pass it between components.
 */
package io.daltador.bean;

import android.os.Parcel;
import android.os.Parcelable;

import go.daltador.type.TreasureChestBuffType;

public class ChestBuff implements Parcelable {
    public TreasureChestBuffType type;
    public int boost;

    public ChestBuff(TreasureChestBuffType type, int boost) {
        this.type = type;
        this.boost = boost;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written by ordinal, with -1 standing for a null type, and the Parcel
        // constructor must read the two ints back in this same order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.boost);
    }

    protected ChestBuff(Parcel in) {
        int tmpType = in.readInt();
        // The ordinal is mapped back through values(), so reordering the enum constants changes
        // how existing parcels decode.
        this.type = tmpType == -1 ? null : TreasureChestBuffType.values()[tmpType];
        this.boost = in.readInt();
    }

    public static final Parcelable.Creator<ChestBuff> CREATOR = new Parcelable.Creator<ChestBuff>() {
        @Override
        public ChestBuff createFromParcel(Parcel source) {
            return new ChestBuff(source);
        }

        @Override
        public ChestBuff[] newArray(int size) {
            return new ChestBuff[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

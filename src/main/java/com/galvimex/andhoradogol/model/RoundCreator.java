/*
 * Turns a Parcel back into a Round with its Parcel constructor, and allocates Round arrays left
 * null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RoundCreator implements Parcelable.Creator<Round> {
    @Override
    public final Round createFromParcel(Parcel source) {
        return new Round(source);
    }

    @Override
    public final Round[] newArray(int size) {
        return new Round[size];
    }
}

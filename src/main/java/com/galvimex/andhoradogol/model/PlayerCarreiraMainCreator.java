/*
 * Creator used when unparcelling PlayerCarreiraMain: the Parcel is passed to the matching
 * constructor, and newArray allocates an array whose slots start as null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerCarreiraMainCreator implements Parcelable.Creator<PlayerCarreiraMain> {
    @Override
    public final PlayerCarreiraMain createFromParcel(Parcel source) {
        return new PlayerCarreiraMain(source);
    }

    @Override
    public final PlayerCarreiraMain[] newArray(int size) {
        return new PlayerCarreiraMain[size];
    }
}

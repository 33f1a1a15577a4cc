/*
 * Parcelable creator that reads a PlayerLight by passing the Parcel to its constructor, with
 * newArray allocating empty PlayerLight arrays.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerLightCreator implements Parcelable.Creator<PlayerLight> {
    @Override
    public final PlayerLight createFromParcel(Parcel source) {
        return new PlayerLight(source);
    }

    @Override
    public final PlayerLight[] newArray(int size) {
        return new PlayerLight[size];
    }
}

/*
 * Parcelable creator for LiveResult, reading an instance through the Parcel constructor and
 * returning unfilled arrays of the requested length.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveResultCreator implements Parcelable.Creator<LiveResult> {
    @Override
    public final LiveResult createFromParcel(Parcel source) {
        return new LiveResult(source);
    }

    @Override
    public final LiveResult[] newArray(int size) {
        return new LiveResult[size];
    }
}

/*
 * Parcelable creator for Scorer: one constructor call per Parcel, and newArray allocates an array
 * of null Scorers.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScorerCreator implements Parcelable.Creator<Scorer> {
    @Override
    public final Scorer createFromParcel(Parcel source) {
        return new Scorer(source);
    }

    @Override
    public final Scorer[] newArray(int size) {
        return new Scorer[size];
    }
}

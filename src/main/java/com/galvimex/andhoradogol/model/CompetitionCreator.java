/*
 * Parcelable creator for Competition: it rebuilds each instance through the Parcel constructor,
 * and newArray returns a null-filled array of the given size.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompetitionCreator implements Parcelable.Creator<Competition> {
    @Override
    public final Competition createFromParcel(Parcel source) {
        return new Competition(source);
    }

    @Override
    public final Competition[] newArray(int size) {
        return new Competition[size];
    }
}

/*
 * Parcelable creator for MatchsDay: the Parcel goes straight to its constructor, and newArray
 * returns an array of nulls of that size.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchsDayCreator implements Parcelable.Creator<MatchsDay> {
    @Override
    public final MatchsDay createFromParcel(Parcel source) {
        return new MatchsDay(source);
    }

    @Override
    public final MatchsDay[] newArray(int size) {
        return new MatchsDay[size];
    }
}

/*
 * Unparcels a Match by handing the Parcel to its constructor; newArray gives back a Match array of
 * nulls.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchCreator implements Parcelable.Creator<Match> {
    @Override
    public final Match createFromParcel(Parcel source) {
        return new Match(source);
    }

    @Override
    public final Match[] newArray(int size) {
        return new Match[size];
    }
}

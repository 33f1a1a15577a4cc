/*
 * Unparcels a Ranking through its Parcel constructor; newArray returns a Ranking array of the
 * given size, all null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankingCreator implements Parcelable.Creator<Ranking> {
    @Override
    public final Ranking createFromParcel(Parcel source) {
        return new Ranking(source);
    }

    @Override
    public final Ranking[] newArray(int size) {
        return new Ranking[size];
    }
}

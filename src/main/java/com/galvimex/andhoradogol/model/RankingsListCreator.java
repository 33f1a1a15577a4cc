/*
 * Creator that restores a RankingsList from a Parcel through the Parcel constructor and produces
 * null-filled RankingsList arrays for the framework.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankingsListCreator implements Parcelable.Creator<RankingsList> {
    @Override
    public final RankingsList createFromParcel(Parcel source) {
        return new RankingsList(source);
    }

    @Override
    public final RankingsList[] newArray(int size) {
        return new RankingsList[size];
    }
}

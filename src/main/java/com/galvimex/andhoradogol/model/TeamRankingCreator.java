/*
 * Unparcels a TeamRanking by passing the Parcel to its constructor; newArray creates a TeamRanking
 * array whose slots are all null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamRankingCreator implements Parcelable.Creator<TeamRanking> {
    @Override
    public final TeamRanking createFromParcel(Parcel source) {
        return new TeamRanking(source);
    }

    @Override
    public final TeamRanking[] newArray(int size) {
        return new TeamRanking[size];
    }
}

/*
 * Restores TeamSeason objects from a Parcel through their Parcel constructor and makes null-filled
 * TeamSeason arrays on request.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamSeasonCreator implements Parcelable.Creator<TeamSeason> {
    @Override
    public final TeamSeason createFromParcel(Parcel source) {
        return new TeamSeason(source);
    }

    @Override
    public final TeamSeason[] newArray(int size) {
        return new TeamSeason[size];
    }
}

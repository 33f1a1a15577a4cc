/*
 * Creator for TeamMatch that reads each instance through the Parcel constructor and returns
 * TeamMatch arrays of the requested length, unfilled.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamMatchCreator implements Parcelable.Creator<TeamMatch> {
    @Override
    public final TeamMatch createFromParcel(Parcel source) {
        return new TeamMatch(source);
    }

    @Override
    public final TeamMatch[] newArray(int size) {
        return new TeamMatch[size];
    }
}

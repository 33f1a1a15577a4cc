/*
 * Parcelable creator for TeamStatRow: the Parcel is passed to the TeamStatRow constructor, and
 * newArray allocates an array left all null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamStatRowCreator implements Parcelable.Creator<TeamStatRow> {
    @Override
    public final TeamStatRow createFromParcel(Parcel source) {
        return new TeamStatRow(source);
    }

    @Override
    public final TeamStatRow[] newArray(int size) {
        return new TeamStatRow[size];
    }
}

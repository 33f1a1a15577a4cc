/*
 * Parcelable creator that recreates TeamInfo by handing the Parcel to its constructor, and
 * allocates null-filled TeamInfo arrays.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamInfoCreator implements Parcelable.Creator<TeamInfo> {
    @Override
    public final TeamInfo createFromParcel(Parcel source) {
        return new TeamInfo(source);
    }

    @Override
    public final TeamInfo[] newArray(int size) {
        return new TeamInfo[size];
    }
}

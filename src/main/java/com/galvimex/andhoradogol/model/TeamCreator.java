/*
 * Rebuilds a Team from a Parcel through its Parcel constructor; newArray returns a Team array
 * filled with null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamCreator implements Parcelable.Creator<Team> {
    @Override
    public final Team createFromParcel(Parcel source) {
        return new Team(source);
    }

    @Override
    public final Team[] newArray(int size) {
        return new Team[size];
    }
}

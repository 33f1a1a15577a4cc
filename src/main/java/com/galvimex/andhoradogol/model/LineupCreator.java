/*
 * Rebuilds a Lineup from a Parcel through its Parcel constructor; newArray only allocates, leaving
 * every slot null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LineupCreator implements Parcelable.Creator<Lineup> {
    @Override
    public final Lineup createFromParcel(Parcel source) {
        return new Lineup(source);
    }

    @Override
    public final Lineup[] newArray(int size) {
        return new Lineup[size];
    }
}

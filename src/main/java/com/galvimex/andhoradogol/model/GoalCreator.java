/*
 * Unparcels Goal objects through their Parcel constructor and makes null-filled Goal arrays of the
 * requested size.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoalCreator implements Parcelable.Creator<Goal> {
    @Override
    public final Goal createFromParcel(Parcel source) {
        return new Goal(source);
    }

    @Override
    public final Goal[] newArray(int size) {
        return new Goal[size];
    }
}

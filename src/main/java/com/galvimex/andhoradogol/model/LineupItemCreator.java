/*
 * Creator that turns a Parcel back into a LineupItem through its Parcel constructor and makes
 * null-filled LineupItem arrays.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LineupItemCreator implements Parcelable.Creator<LineupItem> {
    @Override
    public final LineupItem createFromParcel(Parcel source) {
        return new LineupItem(source);
    }

    @Override
    public final LineupItem[] newArray(int size) {
        return new LineupItem[size];
    }
}

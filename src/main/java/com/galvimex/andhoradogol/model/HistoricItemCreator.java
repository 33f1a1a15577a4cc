/*
 * Parcelable creator that passes the incoming Parcel to the HistoricItem constructor and allocates
 * empty HistoricItem arrays for the framework.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoricItemCreator implements Parcelable.Creator<HistoricItem> {
    @Override
    public final HistoricItem createFromParcel(Parcel source) {
        return new HistoricItem(source);
    }

    @Override
    public final HistoricItem[] newArray(int size) {
        return new HistoricItem[size];
    }
}

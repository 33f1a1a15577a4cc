/*
 * Restores SimpleCompetition instances from a Parcel by calling the Parcel constructor, and
 * allocates SimpleCompetition arrays whose elements all start as null.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleCompetitionCreator implements Parcelable.Creator<SimpleCompetition> {
    @Override
    public final SimpleCompetition createFromParcel(Parcel source) {
        return new SimpleCompetition(source);
    }

    @Override
    public final SimpleCompetition[] newArray(int size) {
        return new SimpleCompetition[size];
    }
}

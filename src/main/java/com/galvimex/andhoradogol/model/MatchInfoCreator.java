/*
 * Recreates MatchInfo objects from a Parcel through their Parcel constructor and allocates
 * null-filled MatchInfo arrays on request.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchInfoCreator implements Parcelable.Creator<MatchInfo> {
    @Override
    public final MatchInfo createFromParcel(Parcel source) {
        return new MatchInfo(source);
    }

    @Override
    public final MatchInfo[] newArray(int size) {
        return new MatchInfo[size];
    }
}

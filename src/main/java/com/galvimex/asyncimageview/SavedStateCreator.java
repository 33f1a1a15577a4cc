/*
 * Rebuilds AsyncImageView.SavedState objects and arrays when the platform unparcels saved view
 * state.
 */
package com.galvimex.asyncimageview;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AsyncImageView.SavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AsyncImageView.SavedState[size];
    }
}

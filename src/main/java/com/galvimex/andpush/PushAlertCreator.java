/*
 * Rebuilds PushAlert objects and arrays when the platform unparcels them.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PushAlert(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PushAlert[size];
    }
}

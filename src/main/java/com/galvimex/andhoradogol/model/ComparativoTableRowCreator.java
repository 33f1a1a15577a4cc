/*
 * Rebuilds a ComparativoTableRow from a Parcel through its Parcel constructor, and allocates
 * ComparativoTableRow arrays of the requested size when Android unparcels arrays.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ComparativoTableRowCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel pIn) {
        return new ComparativoTableRow(pIn);
    }

    @Override
    public final Object[] newArray(final int pSize) {
        return new ComparativoTableRow[pSize];
    }
}

/*
 * Rebuilds a Player from a Parcel through its Parcel constructor and hands out null-filled Player
 * arrays.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerCreator implements Parcelable.Creator<Player> {
    @Override
    public final Player createFromParcel(Parcel source) {
        return new Player(source);
    }

    @Override
    public final Player[] newArray(int size) {
        return new Player[size];
    }
}

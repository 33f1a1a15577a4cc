/*
 * Summarises a team's recent games: id, label, subtitle, detail and summary text, played, won and
 * drawn counts, and a list of Goal objects. It is built only from a Parcel. The fields are written
 * in the same order the constructor reads them.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UltimosJogos implements Parcelable {

    public static final Parcelable.Creator CREATOR = new UltimosJogosCreator();

    public final long id;
    public final String label;
    public final String subtitle;
    public final String detail;
    public final String summary;
    public final int played;
    public final int won;
    public final int drawn;
    /**
     * The list is created at declaration, so it already exists when the constructor body runs.
     * readList then appends into it.
     */
    public final ArrayList<Goal> goals = new ArrayList<Goal>();

    public UltimosJogos(final Parcel pIn) {
        id = pIn.readLong();
        label = pIn.readString();
        subtitle = pIn.readString();
        detail = pIn.readString();
        played = pIn.readInt();
        won = pIn.readInt();
        drawn = pIn.readInt();
        // summary is read after drawn, following the write order rather than the order of the
        // field declarations.
        summary = pIn.readString();
        // Goal's class loader lets readList resolve each parcelled Goal element.
        pIn.readList(goals, Goal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeLong(id);
        pDest.writeString(label);
        pDest.writeString(subtitle);
        pDest.writeString(detail);
        pDest.writeInt(played);
        pDest.writeInt(won);
        pDest.writeInt(drawn);
        pDest.writeString(summary);
        pDest.writeList(goals);
    }
}

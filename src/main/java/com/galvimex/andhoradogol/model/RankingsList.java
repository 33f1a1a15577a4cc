/*
 * Pairs a title with a list of Ranking rows. The Parcel stores the title first and then the list.
 * writeList tags each element with its class, so the reader can rebuild the Ranking objects.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RankingsList implements Parcelable {

    public static final Parcelable.Creator CREATOR = new RankingsListCreator();

    public final String title;
    public final ArrayList rankings;

    public RankingsList(final String pTitle, final ArrayList pRankings) {
        title = pTitle;
        rankings = pRankings;
    }

    public RankingsList(final Parcel pIn) {
        title = pIn.readString();
        // A fresh list is created here and filled by readList, which needs Ranking's class loader
        // to resolve the parcelled elements.
        rankings = new ArrayList();
        pIn.readList(rankings, Ranking.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeString(title);
        pDest.writeList(rankings);
    }
}

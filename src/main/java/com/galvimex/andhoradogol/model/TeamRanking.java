/*
 * Holds a team's current and previous rank from the "rnk" and "last_rnk" JSON keys, each
 * defaulting to -1. The Parcel carries them as two ints: current first, then previous.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class TeamRanking implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamRankingCreator();

    public final int currentRank;
    public final int previousRank;

    public TeamRanking(final JSONObject pJson) {
        currentRank = JsonUtils.getInt(pJson, "rnk", -1);
        previousRank = JsonUtils.getInt(pJson, "last_rnk", -1);
    }

    /**
     * Both values are ints, so swapping these reads would silently exchange the two ranks instead
     * of failing.
     */
    public TeamRanking(final Parcel pIn) {
        currentRank = pIn.readInt();
        previousRank = pIn.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeInt(currentRank);
        pDest.writeInt(previousRank);
    }
}

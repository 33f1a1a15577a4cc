/*
 * One labelled statistic row split into home, away and total counts. The label comes from the
 * "row" key, and each count defaults to -1 when read from JSON.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class TeamStatRow implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamStatRowCreator();
    public final int total;
    public final int away;
    public final int home;
    public final String rowLabel;

    public TeamStatRow(final JSONObject pJson) {
        total = JsonUtils.getInt(pJson, "total", -1);
        away = JsonUtils.getInt(pJson, "away", -1);
        home = JsonUtils.getInt(pJson, "home", -1);
        rowLabel = JsonUtils.getString(pJson, "row");
    }

    /**
     * All three counts are ints, so only their read order, total then away then home, keeps them
     * apart. That order must match writeToParcel.
     */
    public TeamStatRow(final Parcel pIn) {
        total = pIn.readInt();
        away = pIn.readInt();
        home = pIn.readInt();
        rowLabel = pIn.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeInt(total);
        pDest.writeInt(away);
        pDest.writeInt(home);
        pDest.writeString(rowLabel);
    }
}

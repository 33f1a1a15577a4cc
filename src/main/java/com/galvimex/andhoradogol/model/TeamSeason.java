/*
 * Describes one season a team took part in. It links the season id and the competition id (JSON
 * key "cid") with the area, season ("seas_name") and competition names. It is built from JSON or
 * from a Parcel.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class TeamSeason implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamSeasonCreator();

    public final long id;
    public final long compId;
    public final String areaName;
    public final String seasonName;
    public final String compName;

    public TeamSeason(final JSONObject pJson) {
        id = JsonUtils.getLong(pJson, "id");
        compId = JsonUtils.getLong(pJson, "cid");
        areaName = JsonUtils.getString(pJson, "area_name");
        seasonName = JsonUtils.getString(pJson, "seas_name");
        compName = JsonUtils.getString(pJson, "comp_name");
    }

    /**
     * Reads the two longs and then the three strings in writeToParcel's order. Because id and
     * compId share a type, reading them in the other order would still run but would exchange
     * their values.
     */
    public TeamSeason(final Parcel pIn) {
        id = pIn.readLong();
        compId = pIn.readLong();
        areaName = pIn.readString();
        seasonName = pIn.readString();
        compName = pIn.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeLong(id);
        pDest.writeLong(compId);
        pDest.writeString(areaName);
        pDest.writeString(seasonName);
        pDest.writeString(compName);
    }
}

/*
 * Extends Match with a competition name and a season name. Each constructor and writeToParcel lets
 * Match handle its own fields first, then adds these two strings after them.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class TeamMatch extends Match implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamMatchCreator();
    public final String compName;
    public final String seasonName;

    /**
     * Match reads its own keys from the same JSON object before these two names are read.
     */
    public TeamMatch(final JSONObject pJson) {
        super(pJson);
        compName = JsonUtils.getString(pJson, "comp_name");
        seasonName = JsonUtils.getString(pJson, "season_name");
    }

    public TeamMatch(final Parcel pIn) {
        super(pIn);
        compName = pIn.readString();
        seasonName = pIn.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The super call must write first, because the Parcel constructor calls super(pIn) before
     * reading compName and seasonName.
     */
    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        super.writeToParcel(pDest, pFlags);

        pDest.writeString(compName);
        pDest.writeString(seasonName);
    }
}

/*
 * Describes a team by id, name and photo flag, plus four mutable booleans. The caller sets
 * selected. Three flags are read from JSON integer keys. Both JSON constructors and the Parcel
 * form fill the flags, while the four-argument constructor leaves them false.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Team implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TeamCreator();

    public final long id;
    public final String teamName;
    public final boolean hasPhoto;
    /**
     * These fields are not final, so code can change them after construction. Each one starts
     * false unless a constructor sets it.
     */
    public boolean selected = false;

    public boolean butFlag = false;

    public boolean compFlag = false;

    public boolean tempFlag = false;


    public Team(final long pId, final String pTeamName, final boolean pHasPhoto, final boolean pSelected) {
        id = pId;
        teamName = pTeamName;
        hasPhoto = pHasPhoto;
        selected = pSelected;
    }

    /**
     * Delegates with selected set to false.
     */
    public Team(final JSONObject pJson) {
        this(pJson, false);
    }

    public Team(final JSONObject pJson, final boolean pSelected) {
        id = JsonUtils.getLong(pJson, "id");
        teamName = JsonUtils.getString(pJson, "team_name");
        hasPhoto = JsonUtils.getBoolean(pJson, "has_photo");
        selected = pSelected;

        // Each flag is true only when its key holds exactly 1. A missing key yields the -1 default
        // and therefore false, as do 0 or 2.
        butFlag = (JsonUtils.getInt(pJson, "t_but", -1) == 1);
        compFlag = (JsonUtils.getInt(pJson, "t_comp", -1) == 1);
        tempFlag = (JsonUtils.getInt(pJson, "t_temp", -1) == 1);
    }

    /**
     * Reads five booleans as one byte each, in the order hasPhoto, selected, butFlag, compFlag,
     * tempFlag, the same order writeToParcel writes them.
     */
    public Team(final Parcel pIn) {
        id = pIn.readLong();
        teamName = pIn.readString();
        hasPhoto = pIn.readByte() == 1;
        selected = pIn.readByte() == 1;
        butFlag = pIn.readByte() == 1;
        compFlag = pIn.readByte() == 1;
        tempFlag = pIn.readByte() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeLong(id);
        pDest.writeString(teamName);
        pDest.writeByte((byte) (hasPhoto ? 1 : 0));
        pDest.writeByte((byte) (selected ? 1 : 0));
        pDest.writeByte((byte) (butFlag ? 1 : 0));
        pDest.writeByte((byte) (compFlag ? 1 : 0));
        pDest.writeByte((byte) (tempFlag ? 1 : 0));
    }
}

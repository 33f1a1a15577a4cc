/*
 * Pairs a competition id with its name, read from the "id" and "comp_name" JSON keys or from a
 * Parcel. The Parcel holds the long first and then the string.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class SimpleCompetition implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SimpleCompetitionCreator();

    public final long id;

    public final String compName;

    public SimpleCompetition(final JSONObject pJson) {
        id = JsonUtils.getLong(pJson, "id");
        compName = JsonUtils.getString(pJson, "comp_name");
    }

    /**
     * Must read the long before the string, matching the order in writeToParcel.
     */
    public SimpleCompetition(final Parcel pIn) {
        id = pIn.readLong();
        compName = pIn.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeLong(id);
        pDest.writeString(compName);
    }
}

/*
 * Describes one round of a competition: its id, name and gameweek number, plus whether it is the
 * current round. That current flag is not read from the JSON; the caller supplies it. The Parcel
 * form carries the flag as a trailing byte.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Round implements Parcelable {

    public static final Parcelable.Creator CREATOR = new RoundCreator();

    public final long rid;
    public final String rndName;
    public final int gameweek;
    public final boolean current;
    /**
     * These key names are used only by the JSON constructor and are never written to the Parcel.
     */
    private final String ridKey = "rid";
    private final String rndNameKey = "rnd_name";
    private final String gameweekKey = "gameweek";

    /**
     * The round id and name use JsonUtils calls without a default. The gameweek falls back to -1.
     */
    public Round(final JSONObject pJson, final boolean pCurrent) {
        rid = JsonUtils.getLong(pJson, ridKey);
        rndName = JsonUtils.getString(pJson, rndNameKey);
        gameweek = JsonUtils.getInt(pJson, gameweekKey, -1);
        current = pCurrent;
    }

    public Round(final Parcel pIn) {
        rid = pIn.readLong();
        rndName = pIn.readString();
        gameweek = pIn.readInt();
        // Any byte other than 1 reads back as false, matching the 1/0 written by writeToParcel.
        current = pIn.readByte() == 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeLong(rid);
        pDest.writeString(rndName);
        pDest.writeInt(gameweek);
        pDest.writeByte((byte) (current ? 1 : 0));
    }
}

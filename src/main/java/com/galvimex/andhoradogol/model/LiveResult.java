/*
 * Carries the score of one match: its id, both team names and the full scores. It is filled from a
 * JSON object or restored from a Parcel, and writeToParcel emits the same field order that the
 * Parcel constructor reads.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class LiveResult implements Parcelable {

    public final long id;
    public final String teamAName;
    public final int fullScoreB;
    public final int fullScoreA;
    public final String teamBName;


    public LiveResult(JSONObject itemJson) {
        this.id = JsonUtils.getLong(itemJson, "id");
        this.teamAName = JsonUtils.getString(itemJson, "part_a1_name");
        // Scores use -1 when absent, so an unscored match can be told apart from 0-0. Team B's
        // score comes before A's, both here and in the Parcel order.
        this.fullScoreB = JsonUtils.getInt(itemJson, "full_score_b", -1);
        this.fullScoreA = JsonUtils.getInt(itemJson, "full_score_a", -1);
        this.teamBName = JsonUtils.getString(itemJson, "part_b1_name");

    }

    public LiveResult(final Parcel in) {
        id = in.readLong();
        teamAName = in.readString();
        fullScoreB = in.readInt();
        fullScoreA = in.readInt();
        teamBName = in.readString();
    }


    public static final Parcelable.Creator<LiveResult> CREATOR = new LiveResultCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(id);
        dst.writeString(teamAName);
        dst.writeInt(fullScoreB);
        dst.writeInt(fullScoreA);
        dst.writeString(teamBName);
    }



}

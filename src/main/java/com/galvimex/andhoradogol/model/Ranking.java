/*
 * Holds one team's row in a league table: rank, previous rank, points, wins, draws, losses, total
 * games and score difference. It is built either from a JSON object or from a Parcel. It is
 * written back to a Parcel in the exact field order that the Parcel constructor reads. Integer
 * counts pass -1 as the JsonUtils default, so an absent count reads as -1 rather than 0.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Ranking implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild Ranking objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RankingCreator();

    public final int rank;
    public final int points;
    public final int lastRank;
    public final boolean hasPhoto;
    public final long teamId;

    public final int evWon;
    public final int evDraw;
    public final int evLost;
    public final int evTotal;
    public final int scoresDiff;

    public final String teamName;

    public Ranking(final JSONObject pJson) {
        scoresDiff = JsonUtils.getInt(pJson, "scores_diff", -1);
        rank = JsonUtils.getInt(pJson, "rank", -1);
        evTotal = JsonUtils.getInt(pJson, "ev_total", -1);
        teamName = JsonUtils.getString(pJson, "team_name");
        evDraw = JsonUtils.getInt(pJson, "ev_draw", -1);
        evLost = JsonUtils.getInt(pJson, "ev_lost", -1);
        lastRank = JsonUtils.getInt(pJson, "last_rank", -1);
        points = JsonUtils.getInt(pJson, "points", -1);
        // The photo flag and the team id are read with JsonUtils calls that take no default,
        // unlike the int fields above.
        hasPhoto = JsonUtils.getBoolean(pJson, "has_photo");
        teamId = JsonUtils.getLong(pJson, "tid");
        evWon = JsonUtils.getInt(pJson, "ev_won", -1);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For example, teamName is
     * the fourth value, between evTotal and evDraw. Moving a line in either method shifts every
     * value after it.
     */
    public Ranking(final Parcel pIn) {
        scoresDiff = pIn.readInt();
        rank = pIn.readInt();
        evTotal = pIn.readInt();
        teamName = pIn.readString();
        evDraw = pIn.readInt();
        evLost = pIn.readInt();
        lastRank = pIn.readInt();
        points = pIn.readInt();
        // The boolean travels as one byte, and only the value 1 reads back as true.
        hasPhoto = pIn.readByte() == 1;
        teamId = pIn.readLong();
        evWon = pIn.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeInt(scoresDiff);
        pDest.writeInt(rank);
        pDest.writeInt(evTotal);
        pDest.writeString(teamName);
        pDest.writeInt(evDraw);
        pDest.writeInt(evLost);
        pDest.writeInt(lastRank);
        pDest.writeInt(points);
        pDest.writeByte((byte) (hasPhoto ? 1 : 0));
        pDest.writeLong(teamId);
        pDest.writeInt(evWon);
    }
}

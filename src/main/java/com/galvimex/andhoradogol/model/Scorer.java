/*
 * Holds one goal scorer's line: player and team ids, player name, goals, penalties, minutes,
 * appearances, rank, and whether the player and the team have photos. It is built from JSON or
 * from a Parcel. Instances compare by rank, so collections of scorers can be sorted by it.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Scorer implements Parcelable, Comparable {

    public static final Parcelable.Creator CREATOR = new ScorerCreator();

    public final int penalties;
    public final boolean playerHasPhoto;
    public final int rank;
    public final int goals;
    public final String playerName;
    public final int minutes;
    public final boolean teamHasPhoto;
    public final int appearances;
    public final long playerId;
    public final long teamId;

    /**
     * The int counts pass -1 as the JsonUtils default. The ids and photo flags use calls that take
     * no default.
     */
    public Scorer(final JSONObject pJson) {
        penalties = JsonUtils.getInt(pJson, "npenalty", -1);
        playerHasPhoto = JsonUtils.getBoolean(pJson, "p_has_photo");
        rank = JsonUtils.getInt(pJson, "rank", -1);
        goals = JsonUtils.getInt(pJson, "ngoals", -1);
        playerName = JsonUtils.getString(pJson, "p_name");
        minutes = JsonUtils.getInt(pJson, "nminutes", -1);
        teamHasPhoto = JsonUtils.getBoolean(pJson, "t_has_photo");
        appearances = JsonUtils.getInt(pJson, "nappear", -1);
        playerId = JsonUtils.getLong(pJson, "pid");
        teamId = JsonUtils.getLong(pJson, "tid");
    }

    /**
     * Must mirror writeToParcel exactly. The two photo booleans sit as single bytes at the second
     * and seventh positions, and the two longs come last.
     */
    public Scorer(final Parcel pIn) {
        penalties = pIn.readInt();
        playerHasPhoto = pIn.readByte() == 1;
        rank = pIn.readInt();
        goals = pIn.readInt();
        playerName = pIn.readString();
        minutes = pIn.readInt();
        teamHasPhoto = pIn.readByte() == 1;
        appearances = pIn.readInt();
        playerId = pIn.readLong();
        teamId = pIn.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pDest, final int pFlags) {
        pDest.writeInt(penalties);
        pDest.writeByte((byte) (playerHasPhoto ? 1 : 0));
        pDest.writeInt(rank);
        pDest.writeInt(goals);
        pDest.writeString(playerName);
        pDest.writeInt(minutes);
        pDest.writeByte((byte) (teamHasPhoto ? 1 : 0));
        pDest.writeInt(appearances);
        pDest.writeLong(playerId);
        pDest.writeLong(teamId);
    }

    /**
     * Returns the other scorer's rank minus this one, so a sort places higher rank numbers first.
     * For example, this.rank 1 against other.rank 3 gives 2, which puts this scorer after the
     * other. Equal ranks give 0.
     */
    @Override
    public int compareTo(final Object pO) {
        // The cast throws ClassCastException when the argument is not a Scorer.
        return ((Scorer) pO).rank - rank;
    }
}

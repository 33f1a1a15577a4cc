/*
 * Holds one row of a card-discipline ranking: a player's rank, name, yellow and red card counts,
 * points, player and team ids, and photo flags. An instance is built either from a server JSON
 * object or from a Parcel. writeToParcel emits the fields in the same order the Parcel constructor
 * reads them, so instances can pass between Android components.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class CardsRanking implements Parcelable {

    public final boolean hasPlayerPhoto;
    public final int rank;
    public final String playerName;
    public final int yellow_cards;
    public final boolean hasTeamPhoto;
    public final long playerId;
    public final int points;
    public final long teamId;
    public final int red_cards;


    /**
     * Integer fields pass -1 as the fallback to JsonUtils, so -1 marks a rank or count the JSON
     * did not supply, while a real zero stays 0.
     */
    public CardsRanking(JSONObject itemJson) {
       this.hasPlayerPhoto = JsonUtils.getBoolean(itemJson, "p_has_photo");
        this.rank = JsonUtils.getInt(itemJson, "rank", -1);
        this.playerName = JsonUtils.getString(itemJson, "p_name");
        this.yellow_cards = JsonUtils.getInt(itemJson, "yellow_cards", -1);
        this.hasTeamPhoto = JsonUtils.getBoolean(itemJson, "t_has_photo");
        this.playerId = JsonUtils.getLong(itemJson, "pid");
        this.points = JsonUtils.getInt(itemJson, "points", -1);
        this.teamId = JsonUtils.getLong(itemJson, "tid");
        this.red_cards = JsonUtils.getInt(itemJson, "red_cards", -1);
    }

    public CardsRanking(final Parcel in) {
        // Reads must follow exactly the order writeToParcel writes. The booleans travel as a
        // single byte: 1 reads back as true, and any other value reads back as false.
        hasPlayerPhoto = in.readByte() == 1;
        rank = in.readInt();
        playerName = in.readString();
        yellow_cards = in.readInt();
        hasTeamPhoto = in.readByte() == 1;
        playerId = in.readLong();
        points = in.readInt();
        teamId = in.readLong();
        red_cards = in.readInt();
    }

    public static final Parcelable.Creator<CardsRanking> CREATOR = new CardsRankingCreator();
    
    @Override
    public int describeContents() {
          return 0;
}

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeByte((byte) (hasPlayerPhoto ? 1 : 0));
        dst.writeInt(rank);
        dst.writeString(playerName);
        dst.writeInt(yellow_cards);
        dst.writeByte((byte) (hasTeamPhoto ? 1 : 0));
        dst.writeLong(playerId);
        dst.writeInt(points);
        dst.writeLong(teamId);
        dst.writeInt(red_cards);
    }

}

/*
 * Sums up one season of a player's career at one team and competition: appearances, minutes,
 * goals, yellow, second-yellow and red cards, names and ids for the season, team and competition,
 * a photo flag and an acting-team flag. Objects come from a JSON object or a Parcel. writeToParcel
 * writes the fourteen fields in the exact order the Parcel constructor reads them.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class HistoricItem implements Parcelable {

	public final int seasonId;
	public final boolean isActingTeam;
	public final int yellow_cards;
	public final int secondYellowCards;
	public final String teamName;
	public final boolean hasPhoto;
	public final int appearances;
	public final int competitionId;
	public final String competitionName;
	public final int minutesPlayed;
	public final int goals;
	public final String seasonName;
	public final int teamId;
	public final int red_cards;

	/**
	 * Every numeric field here is an int, ids included, with -1 as its fallback. A missing
	 * statistic reads as -1, while a real zero stays 0.
	 */
	public HistoricItem(JSONObject itemJson) {
		this.seasonId = JsonUtils.getInt(itemJson, "sid", -1);
		this.isActingTeam = JsonUtils.getBoolean(itemJson, "act_team");
		this.yellow_cards = JsonUtils.getInt(itemJson, "yellow_cards", -1);
		this.secondYellowCards = JsonUtils.getInt(itemJson, "second_yellow_cards", -1);
		this.teamName = JsonUtils.getString(itemJson, "team_name");
		this.hasPhoto = JsonUtils.getBoolean(itemJson, "has_photo");
		this.appearances = JsonUtils.getInt(itemJson, "appearances", -1);
		this.competitionId = JsonUtils.getInt(itemJson, "cid", -1);
		this.competitionName = JsonUtils.getString(itemJson, "c_name");
		this.minutesPlayed = JsonUtils.getInt(itemJson, "minutes_played", -1);
		this.goals = JsonUtils.getInt(itemJson, "goals", -1);
		this.seasonName = JsonUtils.getString(itemJson, "s_name");
		this.teamId = JsonUtils.getInt(itemJson, "tid", -1);
		this.red_cards = JsonUtils.getInt(itemJson, "red_cards", -1);

	}

	/**
	 * The two booleans are single bytes, the second and sixth values in the stream. Reading any
	 * field out of order misaligns all the fields after it.
	 */
	public HistoricItem(final Parcel in) {
		seasonId = in.readInt();
		isActingTeam = in.readByte() == 1;
		yellow_cards = in.readInt();
		secondYellowCards = in.readInt();
		teamName = in.readString();
		hasPhoto = in.readByte() == 1;
		appearances = in.readInt();
		competitionId = in.readInt();
		competitionName = in.readString();
		minutesPlayed = in.readInt();
		goals = in.readInt();
		seasonName = in.readString();
		teamId = in.readInt();
		red_cards = in.readInt();

	}

	public static final Parcelable.Creator<HistoricItem> CREATOR = new HistoricItemCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dst, int flags) {
		dst.writeInt(seasonId);
		dst.writeByte((byte) (isActingTeam ? 1 : 0));
		dst.writeInt(yellow_cards);
		dst.writeInt(secondYellowCards);
		dst.writeString(teamName);
		dst.writeByte((byte) (hasPhoto ? 1 : 0));
		dst.writeInt(appearances);
		dst.writeInt(competitionId);
		dst.writeString(competitionName);
		dst.writeInt(minutesPlayed);
		dst.writeInt(goals);
		dst.writeString(seasonName);
		dst.writeInt(teamId);
		dst.writeInt(red_cards);

	}

}

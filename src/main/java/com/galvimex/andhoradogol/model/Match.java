/*
 * Match holds one fixture's data as read from a JSON feed and passes it between Android components
 * through a Parcel. It can be built three ways: from explicit values, from a JSONObject read key
 * by key using the string constants below, or from a Parcel filled by writeToParcel. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order and with the
 * same types, because Parcel data carries no field names. Display code can call getTeamAName and
 * getTeamBName to prefer short team names over full ones.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONObject;

public class Match implements Parcelable {

    /**
     * JSON keys read by the JSONObject constructor; each must match the feed's field name exactly,
     * and changing one here changes which feed value lands in the matching field.
     */
    static final String STATUS_ID_KEY = "fk_status_id";
    static final String TEAM_B_ID_KEY = "part_b1_id";
    static final String WINNER_STATUS_KEY = "winner_status";
    static final String TEAM_A_NAME_KEY = "part_a1_name";
    static final String PLACE_NAME_KEY = "place_name";
    static final String PLACE_ID_KEY = "fk_place_id";
    static final String PLACE_AREA_NAME_KEY = "place_area_name";
    static final String ID_KEY = "id";
    static final String WINNER_ID_KEY = "winner_id";
    static final String MINUTES_EXTRA_KEY = "minutes_extra";
    static final String TEAM_B_HAS_PIC_KEY = "b1_has_pic";
    static final String TEAM_A_HAS_PIC_KEY = "a1_has_pic";
    static final String TEAM_A_ID_KEY = "part_a1_id";
    static final String MINUTES_KEY = "minutes";
    static final String EVENT_PERIOD_KEY = "event_period";
    static final String GAMEWEEK_KEY = "gameweek";
    static final String DATETIME_UTC_KEY = "datetime_utc";
    static final String FULL_SCORE_B_KEY = "full_score_b";
    static final String FULL_SCORE_A_KEY = "full_score_a";
    static final String EVENT_DAY_KEY = "eventday";
    static final String TEAM_B_NAME_KEY = "part_b1_name";
    static final String PLACE_CITY_NAME_KEY = "place_city_name";
    static final String IS_LIVE_KEY = "is_live";
    static final String COMPETITION_ID_KEY = "fk_compc_id";
    /**
     * Keys for the optional short team names, which getTeamAName and getTeamBName prefer over the
     * full names.
     */
    static final String TEAM_A_ABBREV_NAME = "part_a1_abbrev_name";
    static final String TEAM_B_ABBREV_NAME = "part_b1_abbrev_name";
    /**
     * Keys for three integer flags that the JSON constructor turns into the booleans flagBut,
     * flagComp and flagTime.
     */
    static final String FLAG_BUT_NAME = "a_but";
    static final String FLAG_COMP_NAME = "a_comp";
    static final String FLAG_TIME_NAME = "a_time";
    static final String COMP_NAME = "comp_name";

    public final long statusId;
    public final long teamBId;
    public final String winnerStatus;
    public final String teamAName;
    public final String placeName;
    public final long placeId;
    public final String placeAreaName;
    public final long id;
    public final long winnerId;
    public final String minutesExtra;
    public final boolean teamBHasPic;
    public final boolean teamAHasPic;
    public final long teamAId;
    public final String minutes;
    public final String eventPeriod;
    public final int gameweek;
    public final long datetimeUtc;
    /**
     * Scores are kept here as the feed's strings, unlike MatchInfo, which reads them as ints.
     */
    public final String fullScoreB;
    public final String fullScoreA;
    public final long eventDay;
    public final String teamBName;
    public final String placeCityName;
    public final boolean isLive;
    public final long competitionId;

    /**
     * Left non-final so callers can change it after construction; the Parcel constructor restores
     * whatever value was written, so a change made before parceling carries over.
     */
    public boolean isAlerted;

    public final String teamAAbbrevName;
    public final String teamBAbbrevName;

    /**
     * Initialised to false so any constructor that skips them, such as the value constructor,
     * leaves them off.
     */
    public boolean flagBut = false;
    public boolean flagComp = false;
    public boolean flagTime = false;

    public String compName;

    /**
     * Builds a Match from values already in hand and always marks it alerted; flagBut, flagComp,
     * flagTime and compName are not parameters, so they stay false, false, false and null.
     */
    public Match(long statusId, long teamBId, String winnerStatus, String teamAName,
                 String placeName, long placeId, String placeAreaName, long id, long winnerId,
                 String minutesExtra, boolean teamBHasPic, boolean teamAHasPic, long teamAId,
                 String minutes, String eventPeriod, int gameweek, long datetimeUtc,
                 String fullScoreB, String fullScoreA, long eventDay, String teamBName,
                 String placeCityName, boolean isLive, long competitionId,
                 String teamAAbbrevName, String teamBAbbrevName) {
        this.statusId = statusId;
        this.teamBId = teamBId;
        this.winnerStatus = winnerStatus;
        this.teamAName = teamAName;
        this.placeName = placeName;
        this.placeId = placeId;
        this.placeAreaName = placeAreaName;
        this.id = id;
        this.winnerId = winnerId;
        this.minutesExtra = minutesExtra;
        this.teamBHasPic = teamBHasPic;
        this.teamAHasPic = teamAHasPic;
        this.teamAId = teamAId;
        this.minutes = minutes;
        this.eventPeriod = eventPeriod;
        this.gameweek = gameweek;
        this.datetimeUtc = datetimeUtc;
        this.fullScoreB = fullScoreB;
        this.fullScoreA = fullScoreA;
        this.eventDay = eventDay;
        this.teamBName = teamBName;
        this.placeCityName = placeCityName;
        this.isLive = isLive;
        this.competitionId = competitionId;
        this.isAlerted = true;
        this.teamAAbbrevName = teamAAbbrevName;
        this.teamBAbbrevName = teamBAbbrevName;
    }

    /**
     * Delegates with isAlerted false, so a Match read from JSON without an explicit choice starts
     * unalerted.
     */
    public Match(JSONObject pJsonObject) {
        this(pJsonObject, false);
    }

    /**
     * Reads each field from the JSON object by its key constant; the order of these assignments
     * only matters for readability here, unlike in the Parcel constructor.
     */
    public Match(JSONObject pJsonObject, boolean isAlerted) {
        statusId = JsonUtils.getLong(pJsonObject, STATUS_ID_KEY);
        teamBId = JsonUtils.getLong(pJsonObject, TEAM_B_ID_KEY);
        winnerStatus = JsonUtils.getString(pJsonObject, WINNER_STATUS_KEY);
        teamAName = JsonUtils.getString(pJsonObject, TEAM_A_NAME_KEY);
        placeName = JsonUtils.getString(pJsonObject, PLACE_NAME_KEY);
        placeId = JsonUtils.getLong(pJsonObject, PLACE_ID_KEY);
        placeAreaName = JsonUtils.getString(pJsonObject, PLACE_AREA_NAME_KEY);
        id = JsonUtils.getLong(pJsonObject, ID_KEY);
        winnerId = JsonUtils.getLong(pJsonObject, WINNER_ID_KEY);
        minutesExtra = JsonUtils.getString(pJsonObject, MINUTES_EXTRA_KEY);
        teamBHasPic = JsonUtils.getBoolean(pJsonObject, TEAM_B_HAS_PIC_KEY);
        teamAHasPic = JsonUtils.getBoolean(pJsonObject, TEAM_A_HAS_PIC_KEY);
        teamAId = JsonUtils.getLong(pJsonObject, TEAM_A_ID_KEY);
        minutes = JsonUtils.getString(pJsonObject, MINUTES_KEY);
        eventPeriod = JsonUtils.getString(pJsonObject, EVENT_PERIOD_KEY);
        // As with the three flags below, gameweek passes -1 as the fallback value to
        // JsonUtils.getInt.
        gameweek = JsonUtils.getInt(pJsonObject, GAMEWEEK_KEY, -1);
        datetimeUtc = JsonUtils.getLong(pJsonObject, DATETIME_UTC_KEY);
        fullScoreB = JsonUtils.getString(pJsonObject, FULL_SCORE_B_KEY);
        fullScoreA = JsonUtils.getString(pJsonObject, FULL_SCORE_A_KEY);
        eventDay = JsonUtils.getLong(pJsonObject, EVENT_DAY_KEY);
        teamBName = JsonUtils.getString(pJsonObject, TEAM_B_NAME_KEY);
        placeCityName = JsonUtils.getString(pJsonObject, PLACE_CITY_NAME_KEY);
        isLive = JsonUtils.getBoolean(pJsonObject, IS_LIVE_KEY);
        competitionId = JsonUtils.getLong(pJsonObject, COMPETITION_ID_KEY);
        this.isAlerted = isAlerted;
        teamAAbbrevName = JsonUtils.getString(pJsonObject, TEAM_A_ABBREV_NAME);
        teamBAbbrevName = JsonUtils.getString(pJsonObject, TEAM_B_ABBREV_NAME);
        // Each flag is true only when the feed's integer equals exactly 1; 0, 2 or the -1 fallback
        // all give false. Example: a_but = 1 gives flagBut true, a_but = 2 gives false.
        flagBut = (JsonUtils.getInt(pJsonObject, FLAG_BUT_NAME, -1) == 1);
        flagComp = (JsonUtils.getInt(pJsonObject, FLAG_COMP_NAME, -1) == 1);
        flagTime = (JsonUtils.getInt(pJsonObject, FLAG_TIME_NAME, -1) == 1);
        compName = JsonUtils.getString(pJsonObject, COMP_NAME);
    }

    /**
     * Rebuilds a Match from a Parcel; each read must mirror writeToParcel in position and type, so
     * a new field has to be added at the same place in both. Booleans come back from single bytes,
     * where only 1 means true.
     */
    public Match(Parcel in) {
        statusId = in.readLong();
        teamBId = in.readLong();
        winnerStatus = in.readString();
        teamAName = in.readString();
        placeName = in.readString();
        placeId = in.readLong();
        placeAreaName = in.readString();
        id = in.readLong();
        winnerId = in.readLong();
        minutesExtra = in.readString();
        teamBHasPic = in.readByte() == 1;
        teamAHasPic = in.readByte() == 1;
        teamAId = in.readLong();
        minutes = in.readString();
        eventPeriod = in.readString();
        gameweek = in.readInt();
        datetimeUtc = in.readLong();
        fullScoreB = in.readString();
        fullScoreA = in.readString();
        eventDay = in.readLong();
        teamBName = in.readString();
        placeCityName = in.readString();
        isLive = in.readByte() == 1;
        competitionId = in.readLong();
        isAlerted = in.readByte() == 1;
        teamAAbbrevName = in.readString();
        teamBAbbrevName = in.readString();
        flagBut = in.readByte() == 1;
        flagComp = in.readByte() == 1;
        flagTime = in.readByte() == 1;
        compName = in.readString();
    }

    /**
     * No special objects such as file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, with each boolean
     * written as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(statusId);
        dest.writeLong(teamBId);
        dest.writeString(winnerStatus);
        dest.writeString(teamAName);
        dest.writeString(placeName);
        dest.writeLong(placeId);
        dest.writeString(placeAreaName);
        dest.writeLong(id);
        dest.writeLong(winnerId);
        dest.writeString(minutesExtra);
        dest.writeByte((byte) (teamBHasPic ? 1 : 0));
        dest.writeByte((byte) (teamAHasPic ? 1 : 0));
        dest.writeLong(teamAId);
        dest.writeString(minutes);
        dest.writeString(eventPeriod);
        dest.writeInt(gameweek);
        dest.writeLong(datetimeUtc);
        dest.writeString(fullScoreB);
        dest.writeString(fullScoreA);
        dest.writeLong(eventDay);
        dest.writeString(teamBName);
        dest.writeString(placeCityName);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeLong(competitionId);
        dest.writeByte((byte) (isAlerted ? 1 : 0));
        dest.writeString(teamAAbbrevName);
        dest.writeString(teamBAbbrevName);
        dest.writeByte((byte) (flagBut ? 1 : 0));
        dest.writeByte((byte) (flagComp ? 1 : 0));
        dest.writeByte((byte) (flagTime ? 1 : 0));
        dest.writeString(compName);
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling a Match, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new MatchCreator();

    // Abbreviated name when available, full name otherwise
    public final String getTeamAName() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the full
        // name.
        return !TextUtils.isEmpty(teamAAbbrevName) ? teamAAbbrevName : teamAName;
    }

    /**
     * Same rule as getTeamAName: a null or empty abbreviated name falls back to teamBName.
     * Example: teamBAbbrevName "" and teamBName "Team B" returns "Team B".
     */
    public final String getTeamBName() {
        return !TextUtils.isEmpty(teamBAbbrevName) ? teamBAbbrevName : teamBName;
    }
}

/*
 * MatchInfo holds the detailed view of one match: many of the same fields as Match, plus halftime
 * scores, place coordinates, a place area id and the recent match histories of both teams. It is
 * built either from a JSONObject, with scores and the event day read as ints, or from a Parcel
 * filled by writeToParcel. The two history arrays are the only non-final fields and the only ones
 * that need explicit JSON array handling; they stay null unless the feed supplies a non-empty
 * array. The Parcel constructor and writeToParcel must keep the same field order and types.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchInfo implements Parcelable {

    static final String STATUS_ID_KEY = "fk_status_id";
    static final String TEAM_B_ID_KEY = "part_b1_id";
    static final String WINNER_STATUS_KEY = "winner_status";
    static final String TEAM_A_NAME_KEY = "part_a1_name";
    static final String PLACE_ID_KEY = "fk_place_id";
    static final String PLACE_NAME_KEY = "place_name";
    static final String PLACE_AREA_NAME_KEY = "place_area_name";
    /**
     * Coordinates are kept as strings exactly as the feed gives them; nothing here parses them to
     * numbers.
     */
    static final String PLACE_GEO_LON_KEY = "place_geo_lon";
    static final String ID_KEY = "id";
    static final String TEAM_A_MATCH_HISTORY_KEY = "a1_match_history";
    static final String TEAM_B_MATCH_HISTORY_KEY = "b1_match_history";
    static final String WINNER_ID_KEY = "winner_id";
    static final String HALFTIME_SCORE_A_KEY = "halftime_score_a";
    static final String TEAM_B_HAS_PIC_KEY = "b1_has_pic";
    static final String TEAM_A_HAS_PIC_KEY = "a1_has_pic";
    static final String TEAM_A_ID_KEY = "part_a1_id";
    static final String HALFTIME_SCORE_B_KEY = "halftime_score_b";
    static final String EVENT_PERIOD_KEY = "event_period";
    static final String GAMEWEEK_KEY = "gameweek";
    static final String DATETIME_UTC_KEY = "datetime_utc";
    static final String PLACE_AREA_ID_KEY = "place_area_id";
    static final String FULL_SCORE_B_KEY = "full_score_b";
    static final String FULL_SCORE_A_KEY = "full_score_a";
    static final String EVENT_DAY_KEY = "eventday";
    static final String TEAM_B_NAME_KEY = "part_b1_name";
    static final String PLACE_GEO_LAT_KEY = "place_geo_lat";
    static final String PLACE_CITY_NAME_KEY = "place_city_name";
    static final String IS_LIVE_KEY = "is_live";
    static final String COMPETITION_ID_KEY = "fk_compc_id";
    static final String MINUTES_KEY = "minutes";
    static final String MINUTES_EXTRA_KEY = "minutes_extra";

    public final long statusId;
    public final long teamBId;
    public final String winnerStatus;
    public final String teamAName;
    public final long placeId;
    public final String placeName;
    public final String placeAreaName;
    public final String placeGeoLon;
    public final long id;
    /**
     * Non-final because each is assigned only inside a try block; when the key is absent, the
     * array is empty or reading fails, the field keeps its default null.
     */
    public String[] teamAMatchHistory;
    public String[] teamBMatchHistory;
    public final long winnerId;
    /**
     * Scores here are ints, unlike Match, which keeps them as strings; each one passes -1 as the
     * fallback to JsonUtils.getInt.
     */
    public final int halftimeScoreA;
    public final boolean teamBHasPic;
    public final boolean teamAHasPic;
    public final long teamAId;
    public final int halftimeScoreB;
    public final String eventPeriod;
    public final int gameweek;
    public final long datetimeUtc;
    public final long placeAreaId;
    public final int fullScoreB;
    public final int fullScoreA;
    /**
     * eventDay is an int here but a long in Match, and it also falls back to -1.
     */
    public final int eventDay;
    public final String teamBName;
    public final String placeGeoLat;
    public final String placeCityName;
    public final boolean isLive;
    public final long competitionId;
    public final String minutes;
    public final String minutesExtra;

    public MatchInfo(JSONObject pJsonObject) {
        statusId = JsonUtils.getLong(pJsonObject, STATUS_ID_KEY);
        teamBId = JsonUtils.getLong(pJsonObject, TEAM_B_ID_KEY);
        winnerStatus = JsonUtils.getString(pJsonObject, WINNER_STATUS_KEY);
        teamAName = JsonUtils.getString(pJsonObject, TEAM_A_NAME_KEY);
        placeId = JsonUtils.getLong(pJsonObject, PLACE_ID_KEY);
        placeName = JsonUtils.getString(pJsonObject, PLACE_NAME_KEY);
        placeAreaName = JsonUtils.getString(pJsonObject, PLACE_AREA_NAME_KEY);
        placeGeoLon = JsonUtils.getString(pJsonObject, PLACE_GEO_LON_KEY);
        id = JsonUtils.getLong(pJsonObject, ID_KEY);
        // Histories hold up to five entries; any failure leaves the field null
        try {
            // getJSONArray throws when the key is missing or its value is not an array, which
            // lands in the catch below and leaves teamAMatchHistory null.
            JSONArray matchHistoryJSONArray = pJsonObject.getJSONArray(TEAM_A_MATCH_HISTORY_KEY);
            if (matchHistoryJSONArray != null && matchHistoryJSONArray.length() != 0) {
                // The array always has five slots, whatever the source length. A source of 3
                // entries gives [e0, e1, e2, null, null], and a source of 7 keeps only e0 to e4.
                String[] matchHistory = new String[5];
                for (int i = 0; i < matchHistoryJSONArray.length() && i < matchHistory.length; i++) {
                    matchHistory[i] = matchHistoryJSONArray.getString(i);
                }
                // Assigned only after the loop finishes, so a getString failure partway through
                // leaves the field null rather than half-filled.
                teamAMatchHistory = matchHistory;
            }
        } catch (Exception e) {
        }

        // Team B's history gets the same handling as team A's: a five-slot array, and null on any
        // failure.
        try {
            JSONArray matchHistoryJSONArray = pJsonObject.getJSONArray(TEAM_B_MATCH_HISTORY_KEY);
            if (matchHistoryJSONArray != null && matchHistoryJSONArray.length() != 0) {
                String[] matchHistory = new String[5];
                for (int i = 0; i < matchHistoryJSONArray.length() && i < matchHistory.length; i++) {
                    matchHistory[i] = matchHistoryJSONArray.getString(i);
                }
                teamBMatchHistory = matchHistory;
            }
        } catch (Exception e) {
        }

        // The remaining scalar fields; the ints pass -1 as their fallback, while the longs,
        // strings and booleans are read without an explicit fallback.
        winnerId = JsonUtils.getLong(pJsonObject, WINNER_ID_KEY);
        halftimeScoreA = JsonUtils.getInt(pJsonObject, HALFTIME_SCORE_A_KEY, -1);
        teamBHasPic = JsonUtils.getBoolean(pJsonObject, TEAM_B_HAS_PIC_KEY);
        teamAHasPic = JsonUtils.getBoolean(pJsonObject, TEAM_A_HAS_PIC_KEY);
        teamAId = JsonUtils.getLong(pJsonObject, TEAM_A_ID_KEY);
        halftimeScoreB = JsonUtils.getInt(pJsonObject, HALFTIME_SCORE_B_KEY, -1);
        eventPeriod = JsonUtils.getString(pJsonObject, EVENT_PERIOD_KEY);
        gameweek = JsonUtils.getInt(pJsonObject, GAMEWEEK_KEY, -1);
        datetimeUtc = JsonUtils.getLong(pJsonObject, DATETIME_UTC_KEY);
        placeAreaId = JsonUtils.getLong(pJsonObject, PLACE_AREA_ID_KEY);
        fullScoreB = JsonUtils.getInt(pJsonObject, FULL_SCORE_B_KEY, -1);
        fullScoreA = JsonUtils.getInt(pJsonObject, FULL_SCORE_A_KEY, -1);
        eventDay = JsonUtils.getInt(pJsonObject, EVENT_DAY_KEY, -1);
        teamBName = JsonUtils.getString(pJsonObject, TEAM_B_NAME_KEY);
        placeGeoLat = JsonUtils.getString(pJsonObject, PLACE_GEO_LAT_KEY);
        placeCityName = JsonUtils.getString(pJsonObject, PLACE_CITY_NAME_KEY);
        isLive = JsonUtils.getBoolean(pJsonObject, IS_LIVE_KEY);
        competitionId = JsonUtils.getLong(pJsonObject, COMPETITION_ID_KEY);
        minutes = JsonUtils.getString(pJsonObject, MINUTES_KEY);
        minutesExtra = JsonUtils.getString(pJsonObject, MINUTES_EXTRA_KEY);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. createStringArray returns null
     * for an array that was written as null, so absent histories stay null after the round trip.
     */
    public MatchInfo(Parcel in) {
        statusId = in.readLong();
        teamBId = in.readLong();
        winnerStatus = in.readString();
        teamAName = in.readString();
        placeId = in.readLong();
        placeName = in.readString();
        placeAreaName = in.readString();
        placeGeoLon = in.readString();
        id = in.readLong();
        teamAMatchHistory = in.createStringArray();
        teamBMatchHistory = in.createStringArray();
        winnerId = in.readLong();
        halftimeScoreA = in.readInt();
        teamBHasPic = in.readByte() == 1;
        teamAHasPic = in.readByte() == 1;
        teamAId = in.readLong();
        halftimeScoreB = in.readInt();
        eventPeriod = in.readString();
        gameweek = in.readInt();
        datetimeUtc = in.readLong();
        placeAreaId = in.readLong();
        fullScoreB = in.readInt();
        fullScoreA = in.readInt();
        eventDay = in.readInt();
        teamBName = in.readString();
        placeGeoLat = in.readString();
        placeCityName = in.readString();
        isLive = in.readByte() == 1;
        competitionId = in.readLong();
        minutes = in.readString();
        minutesExtra = in.readString();
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field; writeStringArray accepts a null array, which
     * is how a missing history is carried.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(statusId);
        dest.writeLong(teamBId);
        dest.writeString(winnerStatus);
        dest.writeString(teamAName);
        dest.writeLong(placeId);
        dest.writeString(placeName);
        dest.writeString(placeAreaName);
        dest.writeString(placeGeoLon);
        dest.writeLong(id);
        dest.writeStringArray(teamAMatchHistory);
        dest.writeStringArray(teamBMatchHistory);
        dest.writeLong(winnerId);
        dest.writeInt(halftimeScoreA);
        dest.writeByte((byte) (teamBHasPic ? 1 : 0));
        dest.writeByte((byte) (teamAHasPic ? 1 : 0));
        dest.writeLong(teamAId);
        dest.writeInt(halftimeScoreB);
        dest.writeString(eventPeriod);
        dest.writeInt(gameweek);
        dest.writeLong(datetimeUtc);
        dest.writeLong(placeAreaId);
        dest.writeInt(fullScoreB);
        dest.writeInt(fullScoreA);
        dest.writeInt(eventDay);
        dest.writeString(teamBName);
        dest.writeString(placeGeoLat);
        dest.writeString(placeCityName);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeLong(competitionId);
        dest.writeString(minutes);
        dest.writeString(minutesExtra);
    }

    /**
     * Static CREATOR that Android's Parcel machinery looks up by name to recreate MatchInfo
     * objects.
     */
    public static final Parcelable.Creator CREATOR = new MatchInfoCreator();
}

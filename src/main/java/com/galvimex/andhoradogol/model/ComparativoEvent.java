/*
 * Represents one past match between two teams, with full and abbreviated names, a UTC datetime
 * value, final scores and the goals scored. The JSON constructor fills the scalar fields, then
 * builds a Goal for each entry of the "Goals" array. The Parcel constructor and writeToParcel
 * mirror each other field for field, with the goal list last.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComparativoEvent implements Parcelable {

    public final long id;
    public final String teamBAbbrevName;
    public final String teamAAbbrevName;
    public final String teamAName;
    public final long datetimeUtc;
    public final int fullScoreB;
    public final int fullScoreA;
    public final String teamBName;
    public final ArrayList<Goal> goals;

    
    public ComparativoEvent(JSONObject itemJson) {
        this.id = JsonUtils.getLong(itemJson, "id");
        this.teamBAbbrevName = JsonUtils.getString(itemJson, "part_b1_abbrev_name");
        this.teamAAbbrevName = JsonUtils.getString(itemJson, "part_a1_abbrev_name");
        this.teamAName = JsonUtils.getString(itemJson, "part_a1_name");
        this.datetimeUtc = JsonUtils.getLong(itemJson, "datetime_utc");
        // Scores fall back to -1, so a match without a final score can be told apart from a 0-0
        // result.
        this.fullScoreB = JsonUtils.getInt(itemJson, "full_score_b", -1);
        this.fullScoreA = JsonUtils.getInt(itemJson, "full_score_a", -1);
        this.teamBName = JsonUtils.getString(itemJson, "part_b1_name");
        this.goals = new ArrayList<Goal>();

        // A missing or empty "Goals" array leaves goals as an empty list, never null, so callers
        // can iterate without a null check.
        JSONArray goalsJsonArray = itemJson.optJSONArray("Goals");
        if (goalsJsonArray != null && goalsJsonArray.length() > 0) {
            Goal goal = null;
            for (int i = 0; i < goalsJsonArray.length(); i++) {
                try {
                    goal = new Goal(goalsJsonArray.getJSONObject(i));
                    this.goals.add(goal);
                } catch (JSONException e) {
                    continue;
                }
            }
        }
    }

    
 public ComparativoEvent(final Parcel in) {

     id = in.readLong();
     teamBAbbrevName = in.readString();
     teamAAbbrevName = in.readString();
     teamAName = in.readString();
     datetimeUtc = in.readLong();
     fullScoreB = in.readInt();
     fullScoreA = in.readInt();
     teamBName = in.readString();
     goals = new ArrayList<Goal>();
     // readList needs a class loader to find Goal's CREATOR, and the loader of this class is used
     // for that. The list is read last to match its position in writeToParcel.
     in.readList(goals, getClass().getClassLoader());
    }

 public static final Parcelable.Creator<ComparativoEvent> CREATOR = new ComparativoEventCreator();
 
    @Override
    public int describeContents() {
           return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(id);
        dst.writeString(teamBAbbrevName);
        dst.writeString(teamAAbbrevName);
        dst.writeString(teamAName);
        dst.writeLong(datetimeUtc);
        dst.writeInt(fullScoreB);
        dst.writeInt(fullScoreA);
        dst.writeString(teamBName);
        dst.writeList(goals);
    }

}

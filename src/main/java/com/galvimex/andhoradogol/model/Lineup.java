/*
 * Parses a match line-up into two parallel lists of LineupItem, one for each team. The JSON
 * constructor reads "flux", then "Lineup", an array whose entries each hold a "t1" and a "t2"
 * object. The Parcel constructor and writeToParcel move both lists in the same team order.
 */
package com.galvimex.andhoradogol.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Lineup implements Parcelable {

    private final String fluxKey = "flux";
    private final String lineupKey = "Lineup";
    private final String team1Key = "t1";
    private final String team2Key = "t2";

    public final ArrayList<LineupItem> team1Items;
    public final ArrayList<LineupItem> team2Items;

    
    public Lineup(JSONObject itemJson) {
        team1Items = new ArrayList<LineupItem>();
        team2Items = new ArrayList<LineupItem>();
        JSONObject fluxJson = itemJson.optJSONObject(fluxKey);
        // With no "flux" object, or with a missing or empty "Lineup" array, both lists stay empty.
        if (fluxJson != null) {
            JSONArray lineupArray = fluxJson.optJSONArray(lineupKey);
            int numberOfPlayers = lineupArray != null ? lineupArray.length() : 0;
            if (lineupArray != null && numberOfPlayers > 0) {
                // Each array entry adds exactly one item to each list, so index i pairs the two
                // teams' players. For example, an array of 11 entries gives 11 items for each
                // team.
                for (int i = 0; i < numberOfPlayers; i++) {
                    team1Items.add(new LineupItem(lineupArray.optJSONObject(i).optJSONObject(team1Key)));
                    team2Items.add(new LineupItem(lineupArray.optJSONObject(i).optJSONObject(team2Key)));
                }
            }
        }
    }

   
    public Lineup(final Parcel in) {
        team1Items = new ArrayList<LineupItem>();
        team2Items = new ArrayList<LineupItem>();

        in.readList(team1Items, LineupItem.class.getClassLoader());
        in.readList(team2Items, LineupItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<Lineup> CREATOR = new LineupCreator();
    @Override
    public int describeContents() {
          return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeList(team1Items);
        dst.writeList(team2Items);
    }


}

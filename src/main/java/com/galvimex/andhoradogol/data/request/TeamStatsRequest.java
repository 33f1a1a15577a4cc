/*
 * Builds the feed URL for one team's statistics in one season and parses the reply's "flux" object
 * into a Bundle. buildUrl reads "seasonId" and "teamId" from the params bundle. parseJson stores
 * the first entry of the "rank" array under "RANKING" when that array has entries, and stores all
 * "stats" rows as a TeamStatRow list under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.TeamRanking;
import com.galvimex.andhoradogol.model.TeamStatRow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamStatsRequest extends com.foxykeep.datadroid.request.JsonRequest {

    /**
     * TeamStatsRequest constructor
     *
     * @param context The context
     */
    public TeamStatsRequest(Context context) {
        super(context);
    }

    @Override
    public final String buildUrl(Bundle params) {
        long seasonId = params.getLong("seasonId");
        long teamId = params.getLong("teamId");

        // For example, seasonId 10 and teamId 42 give ".../get_team_season_stats/10/42.ijson";
        // unlike the match list URL, this one has no language segment.
        return String.format("http://www.sportsfeed.example/gsmsoccerexp/get_team_season_stats/%s/%s.ijson", seasonId, teamId);
    }

    @Override
    public final Bundle parseJson(JSONObject response) {
        Bundle data = new Bundle();
        try {
            JSONObject flux = response.getJSONObject("flux");
            // getJSONArray throws when "rank" is missing, which skips the stats as well; when the
            // array has entries, only the first one becomes the ranking.
            JSONArray rank = flux.getJSONArray("rank");
            if (rank != null && rank.length() != 0 && rank.length() > 0) {
                data.putParcelable("RANKING", new TeamRanking(rank.getJSONObject(0)));
            }

            JSONArray array = flux.getJSONArray("stats");

            ArrayList<TeamStatRow> items = new ArrayList<TeamStatRow>();
            // An empty "stats" array still produces an empty "result" list, so callers can tell
            // "no rows" apart from a failed parse.
            if (array == null || array.length() == 0) {
            } else {
                for (int i = 0; i < array.length(); ++i) {
                    TeamStatRow teamStatRow = new TeamStatRow(array.getJSONObject(i));
                    items.add(teamStatRow);
                }
            }
            data.putParcelableArrayList("result", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }
}

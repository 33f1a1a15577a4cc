/*
 * Builds the feed URL for one team's match list and turns the JSON reply into a Bundle holding the
 * reply's "index" value and a "result" list of TeamMatch objects. buildUrl reads the "teamId" long
 * from the params bundle. parseJson marks each match as alerted when its id is already stored in
 * the local Match table, which it reads through DbQueries.getMatchIds.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.TeamMatch;
import com.galvimex.andhoradogol.db.DbQueries;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamMatchesRequest extends com.foxykeep.datadroid.request.JsonRequest {

    /**
     * TeamMatchesRequest constructor
     *
     * @param context The context
     */
    public TeamMatchesRequest(Context context) {
        super(context);
    }

    @Override
    public final String buildUrl(Bundle params) {
        long teamId = params.getLong("teamId");
        // The device language code becomes the last path segment; teamId 42 with language "pt"
        // gives a URL ending in "/42/pt.ijson".
        String language = Locale.getDefault().getLanguage();

        return String.format("http://www.sportsfeed.example/gsmsoccerexp/list_match_by_team/%s/%s.ijson", teamId, language);
    }

    @Override
    public final Bundle parseJson(JSONObject response) {
        Bundle data = new Bundle();
        try {
            // If the reply has no "index" field, -1 is passed as the fallback value.
            int index = com.foxykeep.datadroid.util.JsonUtils.getInt(response, "index", -1);
            JSONArray flux = response.getJSONArray("flux");
            ArrayList<TeamMatch> result = new ArrayList<TeamMatch>();
            // getMatchIds returns null when the Match table has no rows or the query fails, so the
            // check below must test for null before calling contains.
            ArrayList<Long> alertMatchList = DbQueries.getMatchIds(mContext);

            for (int i = 0; i < flux.length(); ++i) {
                TeamMatch match = new TeamMatch(flux.getJSONObject(i));
                match.isAlerted = alertMatchList != null && alertMatchList.size() != 0 && alertMatchList.contains(match.id);
                result.add(match);
            }
            data.putInt("index", index);
            data.putParcelableArrayList("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }
}

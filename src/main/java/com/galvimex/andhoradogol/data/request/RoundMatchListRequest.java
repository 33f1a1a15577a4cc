/*
 * Loads the matches of a competition round, grouped by section. The top-level "index" array names
 * the sections, each a key of the "flux" object holding an array of matches. Every section becomes
 * its own list of Match objects stored under the section's name, and the names go under "indexes"
 * so callers can read the lists back in order. A match is flagged isAlerted when
 * DbQueries.getMatchIds lists its id.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.db.DbQueries;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoundMatchListRequest extends JsonRequest
{
    public RoundMatchListRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();
        try
        {
            JSONArray indexes = response.getJSONArray("index");
            JSONObject flux = response.getJSONObject("flux");

            ArrayList<String> indexesArray = new ArrayList<String>();

            for (int i = 0; i < indexes.length(); i++)
            {
                indexesArray.add(indexes.getString(i));
            }

            // The alert ids are fetched once, before the loop, not per match. A null or empty
            // result leaves every match unflagged.
            final ArrayList<Long> alertMatchIds = DbQueries.getMatchIds(mContext);

            for (String index : indexesArray)
            {
                ArrayList<Match> matches = new ArrayList<Match>();
                JSONArray mArray = flux.getJSONArray(index);
                for (int i = 0; i < mArray.length(); i++)
                {
                    final Match match = new Match(mArray.getJSONObject(i));

                    // isAlerted is set in both branches, so its final value depends only on this
                    // check.
                    if(alertMatchIds != null && alertMatchIds.size() != 0 && alertMatchIds.contains(match.id))
                        match.isAlerted = true;
                    else
                        match.isAlerted = false;

                    matches.add(match);
                }
                bundle.putParcelableArrayList(index, matches);
            }
            // This is put after the section lists, so a section named "indexes" would be replaced
            // by this list of names.
            bundle.putStringArrayList("indexes", indexesArray);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String buildUrl(Bundle params)
    {
        long roundId = params.getLong("roundId");
        int gameweek = params.getInt("gameweek");
        String url;
        // Both -1 and a missing "gameweek" (getInt gives 0) send 0. For roundId 5 and gameweek 3
        // the path is .../5/3/<lang>.ijson.
        if (gameweek == -1)
            url = String.format("http://www.soccer-data.example/gsmsoccerexp/get_round_match_list/%s/%s/%s.ijson", roundId, 0, Locale.getDefault().getLanguage());
        else
            url = String.format("http://www.soccer-data.example/gsmsoccerexp/get_round_match_list/%s/%s/%s.ijson", roundId, gameweek, Locale.getDefault().getLanguage());
        return url;
    }
}

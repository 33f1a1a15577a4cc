/*
 * Loads the top-scorer ranking of a competition season. buildUrl formats "compId" and "seasonId",
 * and parseJson maps each "flux" entry to a Scorer, in array order, stored under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.Scorer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScorerRanksRequest extends JsonRequest
{
    public ScorerRanksRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();
        try
        {
            // A missing "flux" or a non-object entry leaves the bundle empty rather than holding a
            // partial list, since the list is put only after the loop.
            JSONArray flux = response.getJSONArray("flux");
            ArrayList<Scorer> scorers = new ArrayList<Scorer>();
            for (int i = 0; i < flux.length(); i++)
            {
                scorers.add(new Scorer(flux.getJSONObject(i)));
            }
            bundle.putParcelableArrayList("result", scorers);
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
        final long compId = params.getLong("compId");
        final long seasonId = params.getLong("seasonId");
        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_scorer_ranks/%s/%s.ijson", compId, seasonId);
    }

}

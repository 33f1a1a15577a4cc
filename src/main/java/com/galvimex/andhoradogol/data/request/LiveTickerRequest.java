/*
 * Builds a one-line text of live scores. buildUrl asks for the ticker with a fixed app number and
 * the "matchId" param. parseJson turns each "flux" entry into a LiveResult and then joins them
 * into one string stored under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.LiveResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveTickerRequest extends JsonRequest
{
    public LiveTickerRequest(Context context)
    {
        super(context);
    }

    @Override
    public String buildUrl(Bundle params)
    {
        String appId = "640";
        long matchId = params.getLong("matchId");
        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_live_matches_ticker/%s/%s.ijson", appId, matchId);
    }

    @Override
    public Bundle parseJson(JSONObject jobj)
    {
        Bundle bundle = new Bundle();
        JSONArray arrayRes;
        try {
            arrayRes = jobj.getJSONArray("flux");
            // Fewer than two entries: no ticker to show
            if (arrayRes == null || arrayRes.length() < 2) return null;

            ArrayList<LiveResult> liveFluxList = new ArrayList<LiveResult>();

            // All entries are parsed before any text is built, so one bad entry leaves "result"
            // unset and returns the empty bundle.
            for (int i = 0; i < arrayRes.length(); i++) {
                liveFluxList.add(new LiveResult(arrayRes.getJSONObject(i)));
            }

            // Each result adds team A, its score, " x ", team B's score and team B, then four
            // spaces. Two matches give, for example, "A 2 x 1 B    C 0 x 0 D    ", with the
            // trailing gap included.
            StringBuilder builder = new StringBuilder();
            for (LiveResult liveResult : liveFluxList)
            {
                builder.append(liveResult.teamAName);
                builder.append(" ");
                builder.append(liveResult.fullScoreA);
                builder.append(" x ");
                builder.append(liveResult.fullScoreB);
                builder.append(" ");
                builder.append(liveResult.teamBName);
                builder.append("    ");
            }
            bundle.putString("result", builder.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Callers may get null (too few entries), an empty bundle (JSON failure) or a bundle
        // holding "result".
        return bundle;
    }
}

/*
 * Loads a match timeline. buildUrl needs only "matchId", and parse turns every entry of the "flux"
 * array into a TimelineEvent, in array order, stored as a list under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.TimelineEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchTimelineRequest extends Request
{
    public MatchTimelineRequest(Context context)
    {
        super(context);
    }

    @Override
    public final Bundle parse(String response, Bundle params)
    {
        Bundle bundle = new Bundle();
        try
        {
            JSONObject jObj = new JSONObject(response);
            // Here a missing "flux" throws, so the bundle has no "result" at all rather than an
            // empty list. An empty array still gives an empty list.
            JSONArray flux = jObj.getJSONArray("flux");
            ArrayList<TimelineEvent> mArray = new ArrayList<TimelineEvent>();
            for (int i = 0; i < flux.length(); i++)
                mArray.add(new TimelineEvent(flux.getJSONObject(i)));

            bundle.putParcelableArrayList("result", mArray);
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
        final long matchId = params.getLong("matchId");

        return String.format("http://www.soccer-data.example/gsmsoccerexp/match_sheet_timeline/%s.ijson", matchId);
    }
}

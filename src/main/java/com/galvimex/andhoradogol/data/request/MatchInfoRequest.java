/*
 * Loads the header of a match sheet. buildUrl formats "matchId" and the device language, and parse
 * requires "flux" to be an object, which becomes one MatchInfo under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.MatchInfo;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatchInfoRequest extends Request
{
    public MatchInfoRequest(Context context)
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
            // getJSONObject throws if "flux" is absent or an array, so such a reply gives an empty
            // bundle.
            JSONObject mObj= jObj.getJSONObject("flux");
            MatchInfo mInfo = new MatchInfo(mObj);
            bundle.putParcelable("result", mInfo);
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
        final String lang = Locale.getDefault().getLanguage();
        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_match_sheet_head/%s/%s.ijson", matchId, lang);
    }

}

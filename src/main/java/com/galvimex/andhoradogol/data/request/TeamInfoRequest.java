/*
 * Loads the header of a team sheet. buildUrl formats "teamId" and the device language, and parse
 * requires "flux" to be a JSON object, which becomes one TeamInfo under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.TeamInfo;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeamInfoRequest extends Request
{
    public TeamInfoRequest(Context context)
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
            // A reply whose "flux" is absent or not an object throws here, and the bundle comes
            // back empty.
            JSONObject mObj= jObj.getJSONObject("flux");
            TeamInfo tInfo = new TeamInfo(mObj);
            bundle.putParcelable("result", tInfo);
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
        final long teamId = params.getLong("teamId");
        final String lang = Locale.getDefault().getLanguage();
        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_team_sheet_head/%s/%s.ijson", teamId, lang);
    }

}

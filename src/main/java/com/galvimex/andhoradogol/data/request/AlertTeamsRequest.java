/*
 * Works like the match-alert fetch, but for teams: the device id and package name select the
 * device's alerted teams, and each entry of the "flux" array becomes a Team in the "result" list.
 * buildUrl also logs the full URL at info level before returning it.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AlertTeamsRequest extends Request
{

    public AlertTeamsRequest(Context context)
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
            JSONArray flux = jObj.optJSONArray("flux");

            ArrayList<Team> tArray = new ArrayList<Team>();
            // A missing or empty "flux" gives an empty list. A JSON failure inside the loop stops
            // it before the put below, so callers then get an empty Bundle.
            if (flux != null && flux.length() != 0)
            {
                for (int i = 0; i < flux.length(); i++)
                    tArray.add(new Team(flux.getJSONObject(i), true));
            }
            bundle.putParcelableArrayList("result", tArray);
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
        final String url = String.format("http://www.soccer-data.example/gsmsocceralertes/getalertsteam/%s/%s/1.ijson", PrefsHelper.getDeviceId(mContext), mContext.getPackageName());
        Log.i("HoraDoGol", "Url To Be Called: '" + url + "'");
        return url;
    }

}

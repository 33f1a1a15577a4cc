/*
 * Fetches the match alerts registered for this device and app package, and turns the "flux" array
 * of the reply into a list of Match objects under "result". buildUrl puts the device id from
 * PrefsHelper and the package name into the path. parse builds a JSONObject from the raw text and
 * walks the array.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AlertMatchesRequest extends Request
{
    public AlertMatchesRequest(Context context)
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

            ArrayList<Match> mArray = new ArrayList<Match>();
            // A missing or empty "flux" still yields an empty list under "result". Only text that
            // is not a JSON object, or an entry that is not an object, leaves the bundle without
            // "result".
            if (flux != null && flux.length() != 0)
            {
                for (int i = 0; i < flux.length(); i++)
                    mArray.add(new Match(flux.getJSONObject(i), true));
            }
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
        return String.format("http://www.soccer-data.example/gsmsocceralertes/getalertsmatch/%s/%s/1.ijson", PrefsHelper.getDeviceId(mContext), mContext.getPackageName());
    }

}

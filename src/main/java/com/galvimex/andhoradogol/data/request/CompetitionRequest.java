/*
 * Lists the competitions for a given day. buildUrl combines a fixed app number, the "date" param,
 * the device's raw UTC offset and its language. parseJson maps each "flux" entry to a Competition
 * stored under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.Competition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompetitionRequest extends JsonRequest
{
    public CompetitionRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();
        try
        {
            // getJSONArray throws when "flux" is missing or not an array, so the bundle then comes
            // back without "result".
            JSONArray flux = response.getJSONArray("flux");
            ArrayList<Competition> competitions = new ArrayList<Competition>();
            for (int i = 0; i < flux.length(); i++)
            {
                competitions.add(new Competition(flux.getJSONObject(i)));
            }
            bundle.putParcelableArrayList("result", competitions);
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
        // Bundle.getLong gives 0 when "date" was not put, and that 0 goes into the URL.
        final long date = params.getLong("date");
        final int appId = 640;
        // Local raw UTC offset in seconds
        final long utcOffsetSeconds = (Calendar.getInstance().getTimeZone().getRawOffset() / 1000);

        // getRawOffset ignores daylight saving, so a zone at UTC-3 sends -10800 (-10800000 ms /
        // 1000) all year.
        return String.format("http://www.soccer-data.example/gsmsoccerexp/comp_by_apps/%s/%s/%s/%s.ijson", appId, date, utcOffsetSeconds, Locale.getDefault().getLanguage());
    }

}

/*
 * Loads the rounds calendar of a competition season and which round to preselect. buildUrl sends
 * "compId", "date", the raw UTC offset, the language and "seasonId". parseJson marks the round
 * whose position equals "currentIdx" and returns three things: the rounds under "result", the
 * game-week flag under "isGameWeek" and the chosen position under "positionSelected".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.foxykeep.datadroid.util.JsonUtils;
import com.galvimex.andhoradogol.model.Round;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoundsCalendarRequest extends JsonRequest
{
    public RoundsCalendarRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();
        try
        {
            // Only a value of exactly 1 counts as game week; a missing key falls back to -1 and so
            // reads as false.
            final boolean isGameWeek = JsonUtils.getInt(response, "is_gameweek", -1) == 1;
            final int currentSelector = JsonUtils.getInt(response, "currentIdx", -1);
            JSONArray flux = response.getJSONArray("flux");
            ArrayList<Round> rounds = new ArrayList<Round>();
            // pos stays 0 when nothing matches, for example when currentIdx is missing (-1) or
            // past the end, so the first round is selected.
            int pos = 0;
            // In game-week mode the position comes from each Round's own current field, so the
            // last round reporting current wins. Otherwise it is the index equal to currentIdx.
            if(isGameWeek)
            {
                for (int i = 0; i < flux.length(); i++)
                {
                    Round round = new Round(flux.getJSONObject(i), i == currentSelector);
                    rounds.add(round);
                    if(round.current) pos = i;
                }
            }
            else
            {
                for (int i = 0; i < flux.length(); i++)
                {
                    rounds.add(new Round(flux.getJSONObject(i), i == currentSelector));
                    if(i == currentSelector) pos = i;
                }
            }
            bundle.putParcelableArrayList("result", rounds);
            bundle.putBoolean("isGameWeek", isGameWeek);
            bundle.putInt("positionSelected", pos);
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
        final long date = params.getLong("date");
        final long compId = params.getLong("compId");
        final long seasonId = params.getLong("seasonId");
        // Local raw UTC offset in seconds
        final long utcOffsetSeconds = (Calendar.getInstance().getTimeZone().getRawOffset() / 1000);

        // seasonId goes last in the path, after the language, not in the order the params are read
        // above.
        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_rounds_calendar/%s/%s/%s/%s/%s.ijson",
                compId, date, utcOffsetSeconds, Locale.getDefault().getLanguage(), seasonId);
    }

}

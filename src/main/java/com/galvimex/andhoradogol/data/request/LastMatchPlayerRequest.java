/*
 * Fetches a player's last match as a list of ComparativoEvent items. buildUrl fills the "personId"
 * param into the URL template, and parse reads the raw text, walks the "flux" array and stores the
 * events under "result".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.galvimex.andhoradogol.model.ComparativoEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LastMatchPlayerRequest extends Request
{
    public LastMatchPlayerRequest(Context context)
    {
        super(context);
    }

    /**
     * %1$d needs an integral argument; a "personId" of 42 gives a path ending in 42.ijson.
     */
    private final String	URL = "http://www.soccer-data.example/gsmsoccerexp/get_last_match_player/%1$d.ijson";

    private final String	fluxKey = "flux";

    @Override
    public Bundle parse(String response, Bundle params)
    {
        Bundle bundle = new Bundle();
        final ArrayList<ComparativoEvent> mEventList = new ArrayList<ComparativoEvent>();
        try
        {
            final JSONObject Jobj = new JSONObject(response);
            final JSONArray flux = Jobj.optJSONArray(fluxKey);
            final int size = flux.length();
            for (int i = 0; i < size; i++)
            {
                // optJSONObject returns null rather than throwing for an entry that is not an
                // object, and that null is passed on to ComparativoEvent.
                final JSONObject obj = flux.optJSONObject(i);
                mEventList.add(new ComparativoEvent(obj));
            }
            bundle.putParcelableArrayList("result", mEventList);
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
        final long id = params.getLong("personId");
        return String.format(URL, id);
    }

}

/*
 * Compares two teams. buildUrl puts "teamId" and "teamId2" into the path. parseJson reads the
 * "flux" object twice: first its "events" array into ComparativoEvent items under "result", then
 * its "table" array into ComparativoTableRow items under "rows". The labels "t1" and "t2" are then
 * taken from the "table" object inside the second element of the top-level "index" array.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.JsonRequest;
import com.foxykeep.datadroid.util.JsonUtils;
import com.galvimex.andhoradogol.model.ComparativoEvent;
import com.galvimex.andhoradogol.model.ComparativoTableRow;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeadToHeadRequest extends JsonRequest
{
    public HeadToHeadRequest(Context context)
    {
        super(context);
    }

    @Override
    public String buildUrl(Bundle params)
    {
        // Missing ids read as 0 through Bundle.getLong.
        final long teamId1 = params.getLong("teamId");
        final long teamId2 = params.getLong("teamId2");

        return String.format("http://www.soccer-data.example/gsmsoccerexp/get_team_head_to_head/%s/%s.ijson", teamId1, teamId2);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();

        JSONArray flux;
        try
        {
            flux = response.optJSONObject("flux").getJSONArray("events");

            ArrayList<ComparativoEvent> mArray = new ArrayList<ComparativoEvent>();
            if (flux != null && flux.length() != 0)
            {
                for (int i = 0; i < flux.length(); i++)
                {
                    mArray.add(new ComparativoEvent(flux.getJSONObject(i)));
                }
            }
            bundle.putParcelableArrayList("result", mArray);

            // Events are stored before the table is read, so a reply without "table" still yields
            // "result" but no "rows".
            flux = response.optJSONObject("flux").getJSONArray("table");

            ArrayList<ComparativoTableRow> rows = new ArrayList<ComparativoTableRow>();
            if (flux != null && flux.length() != 0)
            {
                for (int i = 0; i < flux.length(); i++)
                rows.add(new ComparativoTableRow(flux.getJSONObject(i)));
            }
            bundle.putParcelableArrayList("rows", rows);
            try
            {
                // Any failure here, such as an "index" array with fewer than two elements, is
                // ignored on its own. In that case "t1" and "t2" are absent while both lists stay
                // in the bundle.
                JSONObject table = response.getJSONArray("index").getJSONObject(1).getJSONObject("table");
                bundle.putString("t1", JsonUtils.getString(table, "t1"));
                bundle.putString("t2", JsonUtils.getString(table, "t2"));
            } catch (Exception ex) {}
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return bundle;
    }
}

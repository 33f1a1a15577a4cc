/*
 * Lists the players of a team. buildUrl puts "teamId" and "personId" in the path. parse stores
 * each "flux" entry as a PlayerLight under "result", along with the reply's integer "index".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.request.Request;
import com.foxykeep.datadroid.util.JsonUtils;
import com.galvimex.andhoradogol.model.PlayerLight;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayersInTeamRequest extends Request
{
    public PlayersInTeamRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parse(String response, Bundle params)
    {
        Bundle bundle = new Bundle();
        try
        {
            JSONObject jObj = new JSONObject(response);
            // -1 is passed as the fallback when "index" is absent. The value is read before "flux"
            // but put into the bundle only if the whole list parsed.
            final int index = JsonUtils.getInt(jObj, "index", -1);
            JSONArray flux = jObj.getJSONArray("flux");
            ArrayList<PlayerLight> players = new ArrayList<PlayerLight>();
            for (int i = 0; i < flux.length(); i++)
            {
                players.add(new PlayerLight(flux.getJSONObject(i)));
            }
            bundle.putParcelableArrayList("result", players);
            bundle.putInt("index", index);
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
        final long personId = params.getLong("personId");
        return String.format("http://www.soccer-data.example/gsmsoccerexp/list_players_in_team/%s/%s.ijson", teamId, personId);
    }
}

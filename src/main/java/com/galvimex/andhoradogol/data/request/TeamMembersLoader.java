/*
 * Fetches a team's squad on the calling thread and groups the players under the keys that the
 * reply lists in its "index" array. The returned Bundle holds one Player list per key, plus
 * "indexes", which gives the keys in reply order so a caller can read the groups back in sequence.
 * The class has no state, and fetchTeamMembers is its only entry point.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.Player;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamMembersLoader {

    public static Bundle fetchTeamMembers(Context context, long teamId) {
        Bundle data = new Bundle();

        try {
            String url = String.format("http://www.sportsfeed.example/gsmsoccerexp/list_team_members/%s/%s.ijson", teamId,
                    Locale.getDefault().getLanguage());

            JSONObject response = com.foxykeep.datadroid.util.JsonUtils.parse(com.foxykeep.datadroid.network.NetworkConnection.getInstance().get(url), context);
            JSONArray indexes = response.getJSONArray("index");
            JSONObject flux = response.getJSONObject("flux");

            // The keys are copied into a list first so the order from the reply is kept; for
            // example, ["A","B"] yields two Player lists stored under "A" and "B".
            ArrayList<String> indexList = new ArrayList<String>();
            for (int i = 0; i < indexes.length(); ++i) {
                String index = indexes.getString(i);
                indexList.add(index);
            }

            for (String index : indexList) {
                ArrayList<Player> items = new ArrayList<Player>();
                // Every key named in "index" must exist in "flux" as an array, or a JSONException
                // ends the loop and leaves only the groups read so far.
                JSONArray array = flux.getJSONArray(index);
                for (int i = 0; i < array.length(); ++i) {
                    Player item = new Player(array.getJSONObject(i));
                    items.add(item);
                }

                data.putParcelableArrayList(index, items);
            }

            // "indexes" is stored last, so it is present only when every group was parsed.
            data.putStringArrayList("indexes", indexList);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (com.foxykeep.datadroid.network.ConnectionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }
}

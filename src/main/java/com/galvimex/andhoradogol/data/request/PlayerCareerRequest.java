/*
 * Loads a player's career. The top-level "index" array names which sections of the "flux" object
 * to read. parseJson acts only on two of them: "main", turned into a PlayerCarreiraMain under
 * "result", and "historic", whose objects become HistoricItem entries. The section names are
 * stored under "indexes" and the history under "HISTORIC".
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.request.JsonRequest;
import com.galvimex.andhoradogol.model.HistoricItem;
import com.galvimex.andhoradogol.model.PlayerCarreiraMain;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerCareerRequest extends JsonRequest
{
    public PlayerCareerRequest(Context context)
    {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject response)
    {
        Bundle bundle = new Bundle();
        try
        {
            JSONArray indexes = response.getJSONArray("index");
            JSONObject flux = response.getJSONObject("flux");

            ArrayList<String> indexesArray = new ArrayList<String>();

            for (int i = 0; i < indexes.length(); i++)
            {
                indexesArray.add(indexes.getString(i));
            }

            ArrayList<HistoricItem> lstHistoric = new ArrayList<HistoricItem>();

            for (String index : indexesArray)
            {
                // Other names in "index" are copied into "indexes" but not read. A repeated "main"
                // overwrites "result", and a repeated "historic" appends its items again. The list
                // is read from lowercase "historic" but stored under uppercase "HISTORIC".
                if (!TextUtils.isEmpty(index) && index.equals("main"))
                {
                    // "main" is read with getJSONArray, so it must be an array in "flux", while
                    // each "historic" element must be an object.
                    bundle.putParcelable("result", new PlayerCarreiraMain(flux.getJSONArray(index)));
                }
                else if (!TextUtils.isEmpty(index) && index.equals("historic"))
                {
                    JSONArray hisArray = flux.getJSONArray(index);
                    for (int j = 0; j < hisArray.length(); j++)
                        lstHistoric.add(new HistoricItem(hisArray.getJSONObject(j)));
                }
            }
            // Both lists are stored after the loop. "HISTORIC" is always present, possibly empty.
            bundle.putStringArrayList("indexes", indexesArray);
            bundle.putParcelableArrayList("HISTORIC", lstHistoric);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A player parsed before the failure is dropped too, so none shows without its history.
            bundle.clear();
        }
        return bundle;
    }

    @Override
    public String buildUrl(Bundle params)
    {
        // A missing "personId" reads as 0.
        final long personId = params.getLong("personId");
        return String.format("http://www.soccer-data.example/gsmsoccerexp/player_sheet_career/%s/%s.ijson", personId, Locale.getDefault().getLanguage());
    }

}

/*
 * Fetches the season rankings of one competition, grouped like the competition list: index names
 * the groups, and flux holds one ranking array per name. Each group becomes a Ranking list under
 * its own key, and the group names go under indexes in the order the server gives.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.Ranking;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeasonRanksRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public SeasonRanksRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parseJson(JSONObject json) {
		Bundle b = new Bundle();
		try {
			JSONArray jIndex = json.getJSONArray("index");
			JSONObject jFlux = json.getJSONObject("flux");
			ArrayList<String> indexNames = new ArrayList<String>();
			
			//Recuperando os nomes dos indexes
			for(int i = 0 ; i < jIndex.length() ;i++) {
				indexNames.add(jIndex.getString(i));
			}
			
			//Recuperando os rankings 
			for (String str : indexNames) {
				ArrayList<Ranking> items = new ArrayList<Ranking>();
				// A name in index with no matching array in flux throws, so no indexes key is
				// written and callers see no list of groups.
				JSONArray jTeams = jFlux.getJSONArray(str);
				
				for(int i = 0 ; i < jTeams.length() ;i++) {
					JSONObject msgObj = jTeams.getJSONObject(i);
					items.add(new Ranking(msgObj));
				}
				b.putParcelableArrayList(str, items);
			}
			b.putStringArrayList("indexes", indexNames);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		long compId = params.getLong("compId");
		// Only compId and the language vary; the other path segments are fixed. A missing compId
		// is sent as 0.
		return String.format("http://www.sports-data.example/gsmsoccerexp/get_season_ranks_comp/%s/1/0/0/0/%s.ijson"
				, compId
				, Locale.getDefault().getLanguage());
	}

}

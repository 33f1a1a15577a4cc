/*
 * Downloads the competition catalogue grouped into named sections: index lists the section names,
 * and flux maps each name to an array of competitions. parseJson stores one Competition list per
 * section under that section's name, plus the ordered names under indexes. Callers read indexes
 * first and then look up each list by name.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.Competition;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CompetitionsRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public CompetitionsRequest(Context context) {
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
			
			//Recuperando as competicoes 
			for (String str : indexNames) {
				ArrayList<Competition> items = new ArrayList<Competition>();
				// Every index name must exist as an array in flux. A missing one throws and stops
				// parsing, leaving only the sections already added and no indexes key.
				JSONArray jTeams = jFlux.getJSONArray(str);
				
				for(int i = 0 ; i < jTeams.length() ;i++) {
					JSONObject msgObj = jTeams.getJSONObject(i);
					items.add(new Competition(msgObj));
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
		// The path takes the fixed "640" segment and the device language code; no params are read.
		return String.format("http://www.sports-data.example/gsmsoccerexp/list_comp_by_app/%s/%s.ijson"
				, "640"
				, Locale.getDefault().getLanguage());
	}

}

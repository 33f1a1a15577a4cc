/*
 * Fetches the live matches grouped into named sections, with the same index and flux layout as the
 * competition list. It also marks each match that already has a stored alert, so the list can show
 * it. Alert ids are read once from the local database before any match is built, and each
 * section's list is stored under its own name, with the ordered names under indexes.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.db.DbQueries;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveMatchListRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public LiveMatchListRequest(Context context) {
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
			// Loaded once per response rather than once per match. A null or empty list means no
			// match is marked.
			ArrayList<Long> idsMatches = DbQueries.getMatchIds(mContext);
			//Recuperando os matches 
			for (String str : indexNames) {
	    		ArrayList<Match> items = new ArrayList<Match>();
	    		JSONArray jMatches = jFlux.getJSONArray(str);
	    		
	    		for(int i = 0 ; i < jMatches.length() ;i++) {
	    			JSONObject msgObj = jMatches.getJSONObject(i);
	    			Match match = new Match(msgObj);
                    // For example, stored ids [12, 40] mark a match with id 40 as alerted and
                    // leave a match with id 41 unmarked.
                    if (idsMatches != null && idsMatches.size() != 0 && idsMatches.contains(match.id)) {
                        	match.isAlerted = true;
                    }
                    else {
                    	// isAlerted is set in both branches, so no match keeps a value from the
                    	// Match constructor.
                    	match.isAlerted = false;
                    }
	    			items.add(match);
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
		return String.format("http://www.sports-data.example/gsmsoccerexp/get_live_match_list/%1$s/%2$s.ijson",
				"640",
				Locale.getDefault().getLanguage());
		
	}

}

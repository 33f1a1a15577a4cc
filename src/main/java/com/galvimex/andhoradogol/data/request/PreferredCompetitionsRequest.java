/*
 * Fetches the preferred competition list, turns each element of the flux array into a
 * SimpleCompetition, and returns the list under result.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.SimpleCompetition;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreferredCompetitionsRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public PreferredCompetitionsRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parseJson(JSONObject json) {
		Bundle b = new Bundle();
		try {
			// A missing flux or a malformed element leaves result unset, so callers must handle an
			// absent list.
			JSONArray teams = json.getJSONArray("flux");
			ArrayList<SimpleCompetition> items = new ArrayList<SimpleCompetition>();
			
			for(int i = 0 ; i < teams.length() ;i++) {
				JSONObject msgObj = teams.getJSONObject(i);
				items.add(new SimpleCompetition(msgObj));
			}
			b.putParcelableArrayList("result", items);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		// Only the fixed 640 segment and the device language shape the request; params is not
		// read.
		return String.format("http://www.sports-data.example/gsmsoccerexp/list_pref_comp_by_apps/%s/%s.ijson"
				, "640"
				, Locale.getDefault().getLanguage());
	}

}

/*
 * Fetches the seasons of one team and returns them under result as TeamSeason objects, one per
 * flux element, in the server's order.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.TeamSeason;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamSeasonsRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public TeamSeasonsRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parseJson(JSONObject json) {
		Bundle b = new Bundle();
		
		try {
			// On any JSON error, result is left out rather than set to an empty list.
			JSONArray messages = json.getJSONArray("flux");
			ArrayList<TeamSeason> items = new ArrayList<TeamSeason>();
			
			for(int i = 0 ; i < messages.length() ;i++) {
				JSONObject msgObj = messages.getJSONObject(i);
				items.add(new TeamSeason(msgObj));
			}
			b.putParcelableArrayList("result", items);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		long teamId = params.getLong("teamId");
		// The team id follows the fixed 640 segment, and a missing teamId reads as 0.
		return String.format("http://www.sports-data.example/gsmsoccerexp/get_team_seasons/%s/%s/%s.ijson"
				, "640"
				, teamId
				, Locale.getDefault().getLanguage());
	}

}

/*
 * Fetches the teams of one competition and flags those that already have a stored team alert, so a
 * picker can show the current choices. Alert ids come from the local database once per response
 * and are compared with each team's id.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DbQueries;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeamListRequest extends com.foxykeep.datadroid.request.Request {

	public TeamListRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		
		try {
           JSONObject json = new JSONObject(response);
           JSONArray teams = json.getJSONArray("flux");
           ArrayList<Team> items = new ArrayList<Team>();
           // Read before the loop. A null or empty list means every team comes back unselected.
           ArrayList<Long> idsTeams = DbQueries.getTeamAlertIds(mContext);
               
           for(int i = 0 ; i < teams.length() ;i++) {
               JSONObject msgObj = teams.getJSONObject(i);
               Team team = new Team(msgObj);
               // For example, stored alert ids [5, 9] select team 9 and leave team 7 unselected.
               if (idsTeams != null && idsTeams.size() != 0 && idsTeams.contains(team.id)) {
            	   team.selected = true;
               }
               else {
            	   // selected is set in both branches, so no team keeps a default from the Team
            	   // constructor.
            	   team.selected = false;
               }
               items.add(team);
           }
           b.putParcelableArrayList("result", items);
		} catch (JSONException e) {
		    e.printStackTrace();
		}
		
		return b;
	}
	
	@Override
	public final String buildUrl(Bundle params) {
		// A compId missing from params reads as 0.
		long compId = params.getLong("compId");
		return String.format("http://www.sports-data.example/gsmsoccerexp/list_team_by_comp/%s/%s.ijson"
				, compId
				, Locale.getDefault().getLanguage());
	}

}

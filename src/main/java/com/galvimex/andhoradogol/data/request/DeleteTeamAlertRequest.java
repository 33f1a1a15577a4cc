/*
 * Removes a team alert on the server and, once the reply parses as JSON, deletes the matching row
 * from the local TeamAlerts table.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteTeamAlertRequest extends com.foxykeep.datadroid.request.Request {

	public DeleteTeamAlertRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		
		try {
			// The object is built only to check that the reply is valid JSON. If it is not, result
			// stays unset and the local alert row is kept.
			new JSONObject(response);
			b.putBoolean("result", true);
			long teamId = params.getLong("teamId");
			mContext.getContentResolver().delete(DbQueries.buildUri(mContext, "TeamAlerts"),
					"Id ='" + teamId + "'", null);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		// A teamId missing from params reads as 0 and is used both in the URL and in the delete
		// filter.
		long teamId = params.getLong("teamId");
		return String.format("http://www.sports-data.example/gsmsocceralertes/delteam/%s/%s/%s/1/1.ijson"
				, teamId
				, PrefsHelper.getDeviceId(mContext)
				, mContext.getPackageName());
	}

}

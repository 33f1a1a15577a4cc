/*
 * Removes a match alert on the server and, once the reply parses as JSON, deletes the matching row
 * from the local Match table.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteMatchAlertRequest extends com.foxykeep.datadroid.request.Request {

	public DeleteMatchAlertRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		
		try {
			// The object is built only to check that the reply is valid JSON. If it is not, result
			// stays unset and the local row is kept.
			new JSONObject(response);
			b.putBoolean("result", true);
			long matchId = params.getLong("matchId");
			mContext.getContentResolver().delete(DbQueries.buildUri(mContext, "Match"),
					"id ='" + matchId + "'", null);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		// A matchId missing from params reads as 0 and is used both in the URL and in the delete
		// filter.
		long matchId = params.getLong("matchId");
		return String.format("http://www.sports-data.example/gsmsocceralertes/delmatch/%s/%s/%s/1.ijson"
				, matchId
				, PrefsHelper.getDeviceId(mContext)
				, mContext.getPackageName());
	}

}

/*
 * Asks the server how many matches are live and returns the nb_live count under result.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveMatchCountRequest extends com.foxykeep.datadroid.request.Request {

	public LiveMatchCountRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		try {
			JSONObject json = new JSONObject(response);
           	// If the reply is not JSON or lacks nb_live, no result key is written, and getInt on
           	// the returned Bundle yields 0.
           	b.putInt("result", json.getInt("nb_live"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		return String.format("http://www.sports-data.example/gsmsoccerexp/get_live_match_num/%1$s.ijson"
				, "640");
	}

}

/*
 * Fetches the booking ranking for a competition and season, turns each entry of the JSON flux
 * array into a CardsRanking, and returns the list under result.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andhoradogol.model.CardsRanking;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardsRankingRequest extends com.foxykeep.datadroid.request.JsonRequest {

	public CardsRankingRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parseJson(JSONObject json) {
		Bundle b = new Bundle();
		try {
			// A missing flux or a bad element leaves result unset, so callers get an empty Bundle
			// rather than a partial list.
			JSONArray teams = json.getJSONArray("flux");
			ArrayList<CardsRanking> items = new ArrayList<CardsRanking>();
			
			for(int i = 0 ; i < teams.length() ;i++) {
				JSONObject msgObj = teams.getJSONObject(i);
				items.add(new CardsRanking(msgObj));
			}
			b.putParcelableArrayList("result", items);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		// compId and seasonId read as 0 when absent from params.
		long compId = params.getLong("compId");
		long seasonId = params.getLong("seasonId");
		return String.format("http://www.sports-data.example/gsmsoccerexp/get_booking_ranks/%s/%s.ijson"
			, compId
			, seasonId);
	}
	
}

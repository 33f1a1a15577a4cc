/*
 * Fetches the list of match days and picks the one the UI should select: the entry whose day_time
 * equals the top-level day_time. That entry is built with the extra true argument only when
 * is_today is 1. The list is always returned under result, even when parsing stops partway.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.util.JsonUtils;
import com.galvimex.andhoradogol.model.MatchsDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchDaysRequest extends com.foxykeep.datadroid.request.Request {

	public MatchDaysRequest(Context context) {
		super(context);
	}

	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
	    JSONObject json = null;
	    ArrayList<MatchsDay> items = new ArrayList<MatchsDay>();
	    int index = 0;
	    
		try {
			json = new JSONObject(response);
			// If is_today is absent, it defaults to -1, which counts as not today.
			boolean isToday = (JsonUtils.getInt(json, "is_today", -1) == 1);
			long dayTime = JsonUtils.getLong(json, "day_time");
			JSONArray matchDays = json.getJSONArray("flux");
			
			for(int i = 0 ; i < matchDays.length() ;i++) {
				JSONObject msgObj = matchDays.getJSONObject(i);
				long teamTime = JsonUtils.getLong(msgObj, "day_time");
				if (teamTime == dayTime) {
					// If several entries share the day_time, the last one wins; if none matches,
					// positionSelected stays 0. For example, entry day_times 100, 200, 300 with a
					// top-level 200 give positionSelected 1.
					index = i;
					if (isToday) { 
						items.add(new MatchsDay(msgObj, true));
					}
					else {
						items.add(new MatchsDay(msgObj));
					}
				}
				else {
					items.add(new MatchsDay(msgObj));
				}
			}
			b.putInt("positionSelected", index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This sits after the try, so a JSON error still returns the days parsed so far, although
		// positionSelected is then absent.
		b.putParcelableArrayList("result", items);
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		TimeZone tz = Calendar.getInstance().getTimeZone();
		// getRawOffset is in milliseconds and leaves out daylight saving. Dividing by 1000 sends
		// seconds, so UTC-3 gives -10800.
		int offset = tz.getRawOffset() / 1000;
		
		return String.format("http://www.sports-data.example/gsmsoccerexp/match_days_by_apps/%s/%s.ijson"
				, "640"
				, offset);
	}

}

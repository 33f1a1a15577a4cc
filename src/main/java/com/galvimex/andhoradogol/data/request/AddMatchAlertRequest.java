/*
 * Registers an alert for one match with the remote alert service and mirrors it in the local Match
 * table. buildUrl packs the match id, package name, device id, GCM registration id, four 0/1 alert
 * flags and the device language into the request path. parse then ignores the response body and
 * upserts the match row, including three of those flags. Both methods read the same params bundle:
 * a Match parcelable under "match" and booleans under ACBUT, ACTEMP, ACCOM and ACCARD.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andhoradogol.model.Match;
import com.galvimex.andhoradogol.db.DatabaseHelper;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import java.util.Locale;

public final class AddMatchAlertRequest extends com.foxykeep.datadroid.request.Request {
	
	public AddMatchAlertRequest(Context context) {
		super(context);
	}
	
	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		// result is set to true before any work, so the caller sees success whatever the response
		// said; a database exception is not caught here and would leave the method instead.
		b.putBoolean("result", true);
		
		boolean m1_gols = params.getBoolean("ACBUT");
		boolean m1_inicio = params.getBoolean("ACTEMP");
		boolean m1_escala = params.getBoolean("ACCOM");
		Match match = (Match) params.getParcelable("match");
		
		ContentValues values = new ContentValues();
		values.put("a1_has_pic", match.teamAHasPic);
		values.put("b1_has_pic", match.teamBHasPic);
		values.put("datetime_utc", match.datetimeUtc);
		values.put("event_period", match.eventPeriod);
		values.put("eventday", match.eventDay);
		values.put("fk_compc_id", match.competitionId);
		values.put("fk_place_id", match.placeId);
		values.put("fk_status_id", match.statusId);
		values.put("full_score_a", match.fullScoreA);
		values.put("full_score_b", match.fullScoreB);
		values.put("gameweek", match.gameweek);
		values.put("id", match.id);
		values.put("is_live", match.isLive);
		values.put("minutes", match.minutes);
		values.put("minutes_extra", match.minutesExtra);
		values.put("part_a1_id", match.teamAId);
		values.put("part_a1_name", match.teamAName);
		values.put("part_b1_id", match.teamBId);
		values.put("part_b1_name", match.teamBName);
		values.put("place_area_name", match.placeAreaName);
		values.put("place_city_name", match.placeCityName);
		values.put("place_name", match.placeName);
		values.put("winner_id", match.winnerId);
		values.put("winner_status", match.winnerStatus);
		// Flags are stored as 1 or 0 integers. ACCARD is not stored and only reaches the URL.
		values.put("MATCH_GOLS", (m1_gols)? 1 : 0);
		values.put("MATCH_INICIO", (m1_inicio)? 1 : 0);
		values.put("MATCH_ESCALA", (m1_escala)? 1 : 0);
		
		// Update the stored alert if the match is already there, else insert it
		String where = "id = '" + match.id + "'";
		// The query only checks whether a row with this id already exists. A null cursor is
		// treated like an empty one and leads to an insert.
		Cursor cursor = mContext.getContentResolver().query(DbQueries.buildUri(mContext, "Match"),
				DatabaseHelper.MATCH_COLUMNS, where, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			mContext.getContentResolver().update(DbQueries.buildUri(mContext, "Match"), values, where, null);
		}
		else {
			mContext.getContentResolver().insert(DbQueries.buildUri(mContext, "Match"), values);
		}
		// The cursor is closed only after the write, because it was needed just for the count.
		if (cursor != null) {
			cursor.close();
		}
		
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		Match match = (Match) params.getParcelable("match");
		boolean m1_gols = params.getBoolean("ACBUT");
		boolean m1_inicio = params.getBoolean("ACTEMP");
		boolean m1_escala = params.getBoolean("ACCOM");
		boolean m1_cartoes = params.getBoolean("ACCARD");
		
		// Flag segments follow the order ACBUT, ACCARD, ACTEMP, ACCOM, which differs from the
		// stored column order. For example, ACBUT true, ACCARD false, ACTEMP true and ACCOM false
		// give 1/0/1/0. A boolean missing from params reads as false and is sent as 0.
		return String.format("http://www.sports-data.example/gsmsocceralertes/addmatch/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson"
				, match.id
				, mContext.getPackageName()
				, PrefsHelper.getDeviceId(mContext)
				, GCMRegistrar.getRegistrationId(mContext)
			    , (m1_gols)? 1 : 0 
			    , (m1_cartoes)? 1 : 0 
			    , (m1_inicio)? 1 : 0 
			    , (m1_escala)? 1 : 0 
			    , Locale.getDefault().getLanguage());
	}
}

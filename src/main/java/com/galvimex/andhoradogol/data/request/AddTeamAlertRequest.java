/*
 * Registers an alert for one team with the remote alert service and mirrors it in the local
 * TeamAlerts table, in the same way as the match alert request. buildUrl puts the team id, the
 * compId value, package name, device id, GCM registration id, four 0/1 flags and the device
 * language into the path. parse ignores the response text and upserts the team row, keyed by Id,
 * from the same params bundle.
 */
package com.galvimex.andhoradogol.data.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andhoradogol.model.Team;
import com.galvimex.andhoradogol.db.DatabaseHelper;
import com.galvimex.andhoradogol.db.DbQueries;
import com.galvimex.andhoradogol.helpers.PrefsHelper;

import java.util.Locale;

public final class AddTeamAlertRequest extends com.foxykeep.datadroid.request.Request {

	
	public AddTeamAlertRequest(Context context) {
		super(context);
	}
	
	@Override
	public final Bundle parse(String response, Bundle params) {
		Bundle b = new Bundle();
		
		boolean m1_gols = params.getBoolean("ACBUT");
		boolean m1_inicio = params.getBoolean("ACTEMP");
		boolean m1_escala = params.getBoolean("ACCOM");
		// Success is reported regardless of the response content.
		b.putBoolean("result", true);
		Team team = (Team) params.getParcelable("team");
		
		ContentValues values = new ContentValues();
		values.put("Id", team.id);
		values.put("Name", team.teamName);
		// Booleans become 1 or 0 columns. ACCARD and compId go only to the URL, never to the
		// stored row.
		values.put("HasPhoto", (team.hasPhoto)? 1 : 0);
		values.put("TEAM_GOLS", (m1_gols)? 1 : 0);
		values.put("TEAM_INICIO", (m1_inicio)? 1 : 0);
		values.put("TEAM_ESCALA", (m1_escala)? 1 : 0);
		
		// Update the stored alert if the team is already there, else insert it
		String where = "Id = '" + team.id + "'";
		// This existence check by Id decides between update and insert; a null cursor falls
		// through to insert.
		Cursor cursor = mContext.getContentResolver().query(DbQueries.buildUri(mContext, "TeamAlerts"),
				DatabaseHelper.TEAM_ALERT_COLUMNS, where, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			mContext.getContentResolver().update(DbQueries.buildUri(mContext, "TeamAlerts"), values, where, null);
		}
		else {
			mContext.getContentResolver().insert(DbQueries.buildUri(mContext, "TeamAlerts"), values);
		}
		if (cursor != null) {
			cursor.close();
		}
		
		return b;
	}

	@Override
	public final String buildUrl(Bundle params) {
		Team team = (Team) params.getParcelable("team");
		long compId = params.getLong("compId");
		boolean m1_gols = params.getBoolean("ACBUT");
		boolean m1_inicio = params.getBoolean("ACTEMP");
		boolean m1_escala = params.getBoolean("ACCOM");
		boolean m1_cartoes = params.getBoolean("ACCARD");

		// A compId missing from params reads as 0 from getLong and is sent as 0. The flags use the
		// same ACBUT, ACCARD, ACTEMP, ACCOM order as the match alert URL.
		return String.format("http://www.sports-data.example/gsmsocceralertes/addteam/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson"
				, team.id
				, compId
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

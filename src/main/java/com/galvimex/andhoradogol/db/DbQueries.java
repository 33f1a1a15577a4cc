/*
 * Static read helpers that query the local tables through DatabaseProvider by content URI. They
 * return the ids of alerted teams and of stored matches, return the favorite team, and check
 * whether one team is alerted. Each helper closes its cursor. An empty table or a failed query
 * gives null rather than an empty list, and false from isAlerted.
 */
package com.galvimex.andhoradogol.db;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.galvimex.andhoradogol.model.Team;

import java.util.ArrayList;

public final class DbQueries {

	public static Uri buildUri(Context context, String table) {
		return Uri.parse("content://" + DatabaseProvider.getAuthority(context) + "/" + table);
	}

	public static ArrayList<Long> getTeamAlertIds(Context context) {
		// The result stays null when there are no rows or the provider returned null, so callers
		// must check for null.
		ArrayList<Long> result = null;

		Cursor cursor = context.getContentResolver().query(buildUri(context, "TeamAlerts"),
				DatabaseHelper.TEAM_ALERT_COLUMNS, null, null, null);
		if (cursor == null || cursor.getCount() == 0) {
		} else {
			result = new ArrayList<Long>();
			while (cursor.moveToNext()) {
				long id = cursor.getLong(cursor.getColumnIndex("Id"));
				result.add(id);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		return result;
	}

	public static ArrayList<Long> getMatchIds(Context context) {
		ArrayList<Long> result = null;

		Cursor cursor = context.getContentResolver().query(buildUri(context, "Match"),
				DatabaseHelper.MATCH_COLUMNS, null, null, null);
		if (cursor == null || cursor.getCount() == 0) {
		} else {
			result = new ArrayList<Long>();
			while (cursor.moveToNext()) {
				// Because the Match table has no unique key, the same id can appear more than once
				// in this list.
				long id = cursor.getLong(cursor.getColumnIndex("id"));
				result.add(id);
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		return result;
	}

	public static Team getFavoriteTeam(Context context) {
		Team favoritedTeam = null;

		Cursor cursor = context.getContentResolver().query(
				buildUri(context, "FavoriteTeam"), DatabaseHelper.FAVORITE_TEAM_COLUMNS, null,
				null, null);
		if (cursor == null || cursor.getCount() == 0) {
		} else {
			// Only the first row is read, and no sort order is given, so if several rows exist,
			// which one is returned is unspecified.
			cursor.moveToFirst();
			favoritedTeam = new Team(cursor.getLong(cursor.getColumnIndex("id")),
					cursor.getString(cursor.getColumnIndex("team_name")),
					cursor.getInt(cursor.getColumnIndex("has_photo")) == 1, true);
		}
		if (cursor != null) {
			cursor.close();
		}

		return favoritedTeam;
	}

	public static boolean isAlerted(Context context, long teamId) {
		Cursor cursor = context.getContentResolver().query(buildUri(context, "TeamAlerts"),
				DatabaseHelper.TEAM_ALERT_COLUMNS, "Id = '" + teamId + "'", null, null);
		// Any matching row counts as alerted, and a null cursor from a failed query counts as not
		// alerted.
		final boolean alerted = cursor != null && cursor.getCount() != 0;
		if (cursor != null) {
			cursor.close();
		}
		return alerted;
	}
}

/*
 * Opens the local SQLite file "andhoradogol.db" at schema version 1 and creates three tables on
 * first open. TeamAlerts holds teams the user follows, with three per-team flags, and Match holds
 * followed matches plus three per-match flags. FavoriteTeam holds a single team. The public column
 * arrays are the projections that DbQueries passes through DatabaseProvider, so their names must
 * match the CREATE statements exactly.
 */
package com.galvimex.andhoradogol.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * This array follows the column order of the TeamAlerts table and is the projection used by
	 * getTeamAlertIds and isAlerted.
	 */
	public static final String[] TEAM_ALERT_COLUMNS = new String[] { "Id", "Name", "HasPhoto",
			"TEAM_GOLS", "TEAM_INICIO", "TEAM_ESCALA" };

	/**
	 * These names match the Match table, though in a different order; that is harmless because
	 * DbQueries finds columns by name through getColumnIndex.
	 */
	public static final String[] MATCH_COLUMNS = new String[] { "fk_status_id", "minutes",
			"part_b1_id", "event_period", "winner_status", "gameweek", "part_a1_name",
			"place_name", "fk_place_id", "datetime_utc", "full_score_b", "place_area_name",
			"full_score_a", "eventday", "part_b1_name", "id", "place_city_name", "is_live",
			"winner_id", "minutes_extra", "b1_has_pic", "a1_has_pic", "fk_compc_id", "part_a1_id",
			"part_a1_abbrev_name", "part_b1_abbrev_name", "MATCH_GOLS", "MATCH_INICIO",
			"MATCH_ESCALA" };

	public static final String[] FAVORITE_TEAM_COLUMNS = new String[] { "id", "team_name",
			"has_photo" };

	public DatabaseHelper(Context context) {
		// SQLiteOpenHelper runs onCreate only when the file does not yet exist, so a schema change
		// needs a higher version number here and matching work in onUpgrade.
		super(context, "andhoradogol.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A failure in any one statement skips the statements after it, and the exception is
		// swallowed, so the database can open with fewer tables and no error shown.
		try {
			db.execSQL("CREATE TABLE TeamAlerts(Id BIGINT PRIMARY KEY, Name VARCHAR(255), HasPhoto INTEGER, TEAM_GOLS INTEGER, TEAM_INICIO INTEGER, TEAM_ESCALA INTEGER );");
			// Match declares no primary key or unique column, so the provider's replace adds a new
			// row each time instead of overwriting a row with the same id.
			db.execSQL("CREATE TABLE Match(fk_status_id BIGINT, minutes VARCHAR(255), part_b1_id BIGINT, event_period VARCHAR(255), winner_status VARCHAR(255), gameweek INTEGER, part_a1_name VARCHAR(255), place_name VARCHAR(255), fk_place_id BIGINT, datetime_utc VARCHAR(255), full_score_b VARCHAR(255), place_area_name VARCHAR(255), full_score_a VARCHAR(255), eventday INTEGER, part_b1_name VARCHAR(255), id BIGINT, place_city_name VARCHAR(255), is_live INTEGER, winner_id BIGINT, minutes_extra VARCHAR(255), part_a1_abbrev_name VARCHAR(255), part_b1_abbrev_name VARCHAR(255), b1_has_pic INTEGER, a1_has_pic INTEGER, MATCH_GOLS INTEGER, MATCH_INICIO INTEGER, MATCH_ESCALA INTEGER, fk_compc_id BIGINT, part_a1_id BIGINT );");			
			db.execSQL("CREATE TABLE FavoriteTeam(id BIGINT PRIMARY KEY, team_name VARCHAR(255), has_photo INTEGER);");
		} catch (Exception ignore) {
			// Does nothing...
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}

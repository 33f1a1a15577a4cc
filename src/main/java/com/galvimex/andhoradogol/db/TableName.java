/*
 * Each constant's ordinal is its DatabaseProvider match code and lookup index, and tableName
 * serves as both the URI path and the SQLite table name.
 */
package com.galvimex.andhoradogol.db;

public enum TableName {
	TEAM_ALERTS("TeamAlerts"), MATCH_ALERTS("Match"), FAVORITE_TEAM("FavoriteTeam");

	public String tableName;

	private TableName(String tableName) {
		this.tableName = tableName;
	}
}

/*
 * Exposes the three local tables through a ContentProvider whose URI path is the bare table name.
 * A static UriMatcher maps each path to its TableName ordinal, and every operation uses that
 * ordinal to pick the table, runs against DatabaseHelper's database, and notifies observers on the
 * URI. Errors inside insert, query, update and delete are caught and reported as null or 0, so
 * callers such as DbQueries must check for those values.
 */
package com.galvimex.andhoradogol.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class DatabaseProvider extends ContentProvider {

	/**
	 * This matcher is static, so it is shared by every provider instance in the process; its match
	 * codes are TableName ordinals.
	 */
	private static UriMatcher uriMatcher;
	private DatabaseHelper databaseHelper;

	/**
	 * Get the authority
	 * 
	 * @param context
	 *            The context
	 * @return The authority
	 */
	public static String getAuthority(Context context) {
		// Package com.galvimex.andhoradogol gives the authority
		// com.galvimex.andhoradogol.db.DatabaseProvider.
		return context.getPackageName() + ".db." + DatabaseProvider.class.getSimpleName();
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#delete(android.net.Uri,
	 * java.lang.String, java.lang.String[])
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int result = 0;

		try {
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			// An unknown URI makes match return NO_MATCH (-1); values()[-1] then throws, and the
			// catch returns 0. For example, ".../Match" gives code 1, which is MATCH_ALERTS, whose
			// table is "Match".
			TableName tableName = TableName.values()[uriMatcher.match(uri)];
			result = db.delete(tableName.tableName, selection, selectionArgs);
			// Observers are notified even when no row was deleted.
			getContext().getContentResolver().notifyChange(uri, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = 0;
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#getType(android.net.Uri)
	 */
	@Override
	public String getType(Uri uri) {
		// Unlike the other methods, this lookup has no try block, so an unknown URI throws to the
		// caller; the returned value is the table name, not a MIME type.
		TableName tableName = TableName.values()[uriMatcher.match(uri)];
		return tableName.tableName;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#insert(android.net.Uri,
	 * android.content.ContentValues)
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri result = null;

		try {
			// The caller's ContentValues is copied, so the caller's object is never changed here.
			ContentValues valuesCopy = values != null ? new ContentValues(values) : new ContentValues();

			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			TableName tableName = TableName.values()[uriMatcher.match(uri)];
			// replace overwrites an existing row with the same primary key in TeamAlerts or
			// FavoriteTeam, and it returns -1 on failure.
			long rowId = db.replace(tableName.tableName, null, valuesCopy);
			if (rowId > 0) {
				result = Uri
						.parse("content://" + getAuthority(getContext()) + "/" + tableName.tableName);
				result = ContentUris.withAppendedId(result, rowId);
				getContext().getContentResolver().notifyChange(result, null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#onCreate()
	 */
	@Override
	public boolean onCreate() {
		databaseHelper = new DatabaseHelper(getContext());
		// Only the first instance builds the matcher, using the authority from that instance's
		// context package.
		if (uriMatcher == null) {
			uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

			// builds the uriMatcher with all the TableName enum values
			for (int index = 0; index < TableName.values().length; ++index) {
				TableName tableName = TableName.values()[index];
				// The loop index is the match code, so the order of the enum constants decides
				// which code each path gets.
				uriMatcher.addURI(getAuthority(getContext()), tableName.tableName, index);
			}
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#query(android.net.Uri,
	 * java.lang.String[], java.lang.String, java.lang.String[],
	 * java.lang.String)
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor result = null;

		try {
			SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
			TableName tableName = TableName.values()[uriMatcher.match(uri)];
			sqLiteQueryBuilder.setTables(tableName.tableName);

			SQLiteDatabase db = databaseHelper.getReadableDatabase();
			// Passing a null projection returns all columns; the group and having clauses are
			// always null.
			result = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null,
					sortOrder);
			// This lets the cursor's observers hear the notifyChange calls that insert, update and
			// delete make on this URI.
			result.setNotificationUri(getContext().getContentResolver(), uri);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = null;
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.ContentProvider#update(android.net.Uri,
	 * android.content.ContentValues, java.lang.String, java.lang.String[])
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int result = 0;
		
		try {
			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			TableName tableName = TableName.values()[uriMatcher.match(uri)];
			result = db.update(tableName.tableName, values, selection, selectionArgs);
			// As in delete, the notification is sent whatever the affected row count.
			getContext().getContentResolver().notifyChange(uri, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = 0;
		}
		
		return result;
	}
}

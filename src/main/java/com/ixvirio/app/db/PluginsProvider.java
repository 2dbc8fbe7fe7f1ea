/*
 * Serves the plugins table of an IxvirioDatabaseHelper database as a content provider under the
 * plugins authority. The path plugins addresses the whole table and plugins/<number> a single row
 * by _id. Every data method makes sure the shared helper exists, opens the writable database, and
 * acts only on a matched URI. URIs that match neither pattern yield 0 rows affected, a null type,
 * a null insert URI or a null cursor.
 */
package com.ixvirio.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class PluginsProvider extends ContentProvider {
	private static final int GET_PLUGINS_LIST = 1;
	private static final int GET_PLUGINS_ITEM = 2;

	private static UriMatcher uriMatcher = null;
	/**
	 * Static and public, so one helper is shared across all instances of this provider and is null
	 * until initHelper first runs.
	 */
	public static IxvirioDatabaseHelper helper = null;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.ixvirio.app.provider.plugins", "plugins",
				GET_PLUGINS_LIST);

		uriMatcher.addURI("com.ixvirio.app.provider.plugins", "plugins/#",
				GET_PLUGINS_ITEM);

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		this.initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case GET_PLUGINS_LIST:
			result = db.delete("plugins", selection, selectionArgs);
			break;
		case GET_PLUGINS_ITEM:
			// The row id is taken from the URI's last segment and bound as an argument; any
			// selection the caller passed is not used here.
			result = db.delete("plugins", "_id = ?",
					new String[] { String.valueOf(ContentUris.parseId(uri)) });
		}
		return result;
	}

	@Override
	public String getType(Uri uri) {
		String result = null;
		switch (uriMatcher.match(uri)) {
		case GET_PLUGINS_LIST:
			result = "vnd.android.cursor.dir/vnd.content.plugins";
			break;
		case GET_PLUGINS_ITEM:
			result = "vnd.android.cursor.item/vnd.content.plugins";
			break;

		}
		return result;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri newUri = null;
		this.initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case GET_PLUGINS_LIST:
			// _id is the null-column hack for empty values; a failed insert gives rowId -1, so the
			// returned URI ends in /-1.
			long rowId = db.insert("plugins", "_id", values);
			// Inserts are accepted only on the list URI, so plugins/3 returns null.
			newUri = ContentUris.withAppendedId(uri, rowId);
			break;
		}
		return newUri;
	}

	@Override
	public boolean onCreate() {
		// Returns true immediately; database setup waits for the first data call.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		this.initHelper();
		// Queries use the writable handle as well as the read methods do.
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		switch (uriMatcher.match(uri)) {
		case GET_PLUGINS_LIST:
			cursor = db.query("plugins", projection, selection, selectionArgs,
					null, null, sortOrder);
			break;
		case GET_PLUGINS_ITEM:
			long id = ContentUris.parseId(uri);
			// For plugins/12 parseId gives 12 and the clause becomes _id = 12; selection and
			// selectionArgs from the caller are not applied.
			String where = "_id = " + id;
			cursor = db.query("plugins", projection, where, null, null,
					null, sortOrder);
			break;
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		this.initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case GET_PLUGINS_LIST:
			// With a null selection every row of plugins is updated.
			result = db.update("plugins", values, selection, selectionArgs);
			break;
		case GET_PLUGINS_ITEM:
			long id = ContentUris.parseId(uri);
			String where = "_id = " + id;
			// An item URI limits the update to the row with that _id, ignoring the caller's
			// selection.
			result = db.update("plugins", values, where, null);
			break;
		}
		return result;

	}

	private void initHelper() {
		// Builds the helper from this provider's context only while none exists.
		if (helper == null)
			helper = new IxvirioDatabaseHelper(getContext());
	}

}

/*
 * Serves the status table of the per-user IxvirioDatabaseHelper database through a content
 * provider. It accepts a list URI "status" and an item URI "status/#", whose trailing number is
 * the row's _id. The helper is a static field created on first use. For unmatched URIs, delete and
 * update return 0, and insert, query and getType return null.
 */
package com.ixvirio.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class StatusProvider extends ContentProvider {
	private static UriMatcher uriMatcher = null;
	private static final int GET_STATUS_LIST = 1;
	private static final int GET_STATUS_ITEM = 2;
	public static IxvirioDatabaseHelper helper = null;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(TheIxvirio.AUTHORITY_STATUS, "status",
				GET_STATUS_LIST);
		uriMatcher.addURI(TheIxvirio.AUTHORITY_STATUS, "status/#",
				GET_STATUS_ITEM);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case GET_STATUS_LIST:
			result = db.delete(TheIxvirio.StatusColums.TABLE_NAME, selection,
					selectionArgs);
			break;
		case GET_STATUS_ITEM:
			// The id is bound as an argument; "status/5" deletes the row whose _id is 5.
			result = db.delete(TheIxvirio.StatusColums.TABLE_NAME, "_id = ?",
					new String[] { String.valueOf(ContentUris.parseId(uri)) });
			break;
		default:
			break;
		}
		return result;
	}

	@Override
	public String getType(Uri uri) {
		String result = null;
		switch (uriMatcher.match(uri)) {
		case GET_STATUS_LIST:
			result = TheIxvirio.StatusColums.STATUS_LIST;
			break;
		case GET_STATUS_ITEM:
			result = TheIxvirio.StatusColums.STATUS_ITEM;
			break;
		}
		return result;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		Uri result = null;
		switch (uriMatcher.match(uri)) {
		case GET_STATUS_LIST:
			// Passing "_id" as the null-column hack lets an empty ContentValues still insert a
			// row. The returned URI is the given URI with the new row id appended, for example
			// "status" plus 3 becomes "status/3".
			long id = db.insert(TheIxvirio.StatusColums.TABLE_NAME, "_id",
					values);
			result = ContentUris.withAppendedId(uri, id);
			break;
		}
		return result;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		initHelper();
		// Reads go through a writable handle, the same handle used by the writes.
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		switch (uriMatcher.match(uri)) {
		case GET_STATUS_LIST:
			cursor = db.query(TheIxvirio.StatusColums.TABLE_NAME, projection,
					selection, selectionArgs, null, null, sortOrder);
			break;
		// This case has no break, so it falls into default, which only breaks and leaves the
		// cursor as set here.
		case GET_STATUS_ITEM:
			long _id = ContentUris.parseId(uri);
			// The id comes from ContentUris.parseId as a long, so the concatenated clause is
			// always numeric.
			String whereId = "_id = " + _id;
			cursor = db.query(TheIxvirio.StatusColums.TABLE_NAME, projection,
					whereId, null, null, null, sortOrder);
		default:
			break;
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case GET_STATUS_LIST:
			result = db.update(TheIxvirio.StatusColums.TABLE_NAME, values,
					selection, selectionArgs);
			break;
		case GET_STATUS_ITEM:
			long _id = ContentUris.parseId(uri);
			String where = "_id = " + _id;
			result = db.update(TheIxvirio.StatusColums.TABLE_NAME, values,
					where, null);
			break;
		}
		return result;
	}

	/**
	 * Unlike IxvirioProvider, creation happens without a lock.
	 */
	private void initHelper() {
		if (helper == null) {
			helper = new IxvirioDatabaseHelper(getContext());
		}
	}
}

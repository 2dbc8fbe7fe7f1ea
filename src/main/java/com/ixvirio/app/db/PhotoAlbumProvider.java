/*
 * Serves the photos table of an IxvirioDatabaseHelper database as a content provider under the
 * PhotoAlbum authority. The matcher maps the bare photos path to whole-table operations and
 * photos/<number> to one row keyed by _id. Each data method first builds the shared helper from
 * the provider's context if it does not exist yet, then dispatches on the match result. A URI that
 * matches neither pattern gives 0 from delete and update, null from getType and insert, and a null
 * cursor from query.
 */
package com.ixvirio.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class PhotoAlbumProvider extends ContentProvider {
	private static final int GET_PHOTOALBUM_LIST = 1;
	private static final int GET_PHOTOALBUM_ITEM = 2;

	private static UriMatcher uriMatcher = null;
	/**
	 * Public and static, so every instance of this provider shares it; it stays null until the
	 * first data call runs initHelper.
	 */
	public static IxvirioDatabaseHelper helper = null;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.ixvirio.app.provider.PhotoAlbum", "photos",
				GET_PHOTOALBUM_LIST);

		uriMatcher.addURI("com.ixvirio.app.provider.PhotoAlbum", "photos/#",
				GET_PHOTOALBUM_ITEM);

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		this.initHelper();
		SQLiteDatabase db = helper.getWritableDatabase();
		int result = 0;
		switch (uriMatcher.match(uri)) {
		case GET_PHOTOALBUM_LIST:
			result = db.delete("photos", selection, selectionArgs);
			break;
		case GET_PHOTOALBUM_ITEM:
			// The id parsed from the URI is passed as a bound argument, and the caller's selection
			// and selectionArgs are ignored for single-row deletes.
			result = db.delete("photos", "_id = ?",
					new String[] { String.valueOf(ContentUris.parseId(uri)) });
		}
		return result;
	}

	@Override
	public String getType(Uri uri) {
		String result = null;
		switch (uriMatcher.match(uri)) {
		case GET_PHOTOALBUM_LIST:
			result = "vnd.android.cursor.dir/vnd.content.photos";
			break;
		case GET_PHOTOALBUM_ITEM:
			result = "vnd.android.cursor.item/vnd.content.photos";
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
		case GET_PHOTOALBUM_LIST:
			// Passing _id as the null-column hack lets an empty ContentValues still insert a row;
			// if the insert fails, rowId is -1 and the returned URI ends in /-1.
			long rowId = db.insert("photos", "_id", values);
			// Only the list URI accepts inserts, so inserting through photos/5 returns null.
			newUri = ContentUris.withAppendedId(uri, rowId);
			break;
		}
		return newUri;
	}

	@Override
	public boolean onCreate() {
		// Does not open the database here; the helper is built lazily on the first data call.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		this.initHelper();
		// Reads also go through the writable database handle.
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = null;
		switch (uriMatcher.match(uri)) {
		case GET_PHOTOALBUM_LIST:
			cursor = db.query("photos", projection, selection, selectionArgs,
					null, null, sortOrder);
			break;
		case GET_PHOTOALBUM_ITEM:
			long id = ContentUris.parseId(uri);
			// The id comes from parseId, so the clause is numeric: for photos/7 it becomes _id =
			// 7, and the caller's selection and selectionArgs are dropped.
			String where = "_id = " + id;
			cursor = db.query("photos", projection, where, null, null,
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
		case GET_PHOTOALBUM_LIST:
			// The caller's selection applies as given, so a null selection updates every row in
			// photos.
			result = db.update("photos", values, selection, selectionArgs);
			break;
		case GET_PHOTOALBUM_ITEM:
			long id = ContentUris.parseId(uri);
			String where = "_id = " + id;
			// As in query, an item URI restricts the update to that one _id and ignores the
			// caller's selection.
			result = db.update("photos", values, where, null);
			break;
		}
		return result;

	}

	private void initHelper() {
		// Creates the helper only once, after which every instance reuses the same static object.
		if (helper == null)
			helper = new IxvirioDatabaseHelper(getContext());
	}

}

/*
 * Exposes message_table through a content provider whose database helper is a static field, built
 * lazily by initHelper on the first data call. A UriMatcher routes URIs. Insert handles the
 * "messages" path by replacing or inserting, and the "tempmessages" path by stamping a temporary
 * id and the sender first. Query gives "unreadmessagemainmessage" a two-step lookup and passes
 * every other URI straight to the table. Delete and update ignore the URI and apply the caller's
 * selection to message_table.
 */
package com.ixvirio.app.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.ZLog;

public class IxvirioProvider extends ContentProvider {

	private static final int MESSAGES = 1;
	private static final int UNREADMESSAGE = 2;
	private static final int UNREADREPLY = 3;
	private static final int UNREADMESSAGEMAINMESSAGE = 4;
	private static final int TEMPMESSAGES = 5;

	/**
	 * Shared by every provider instance and assigned only inside initHelper.
	 */
	public static IxvirioDatabaseHelper mOpenHelper;

	private static final UriMatcher sUriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static {
		sUriMatcher.addURI(TheIxvirio.AUTHORITY, "messages", MESSAGES);
		sUriMatcher.addURI(TheIxvirio.AUTHORITY, "tempmessages", TEMPMESSAGES);
		sUriMatcher
				.addURI(TheIxvirio.AUTHORITY, "unreadmessage", UNREADMESSAGE);
		sUriMatcher.addURI(TheIxvirio.AUTHORITY, "unreadreply", UNREADREPLY);
		sUriMatcher.addURI(TheIxvirio.AUTHORITY, "unreadmessagemainmessage",
				UNREADMESSAGEMAINMESSAGE);
	}

	/**
	 * No URI matching here; the caller's selection alone decides which message rows go, and a null
	 * selection removes them all.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		initHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		return db.delete(TheIxvirio.MessageColums.TABLE_NAME, selection,
				selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// The same directory MIME type is returned whatever the URI.
		return TheIxvirio.MessageColums.CONTENT_TYPE;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		initHelper();

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		switch (sUriMatcher.match(uri)) {
		case MESSAGES: {

			// replace removes any row with a conflicting key, such as the same id, before
			// inserting, so a message saved twice ends up as one row.
			long rowId = db
					.replace(TheIxvirio.MessageColums.TABLE_NAME, null, values);
			if (rowId < 0) {
				rowId = db.insert(TheIxvirio.MessageColums.TABLE_NAME, null,
						values); // replace失败时再insert一次
			}

			// A non-positive row id falls out of the switch to the SQLException below.
			if (rowId > 0) {
				Uri messageUri = ContentUris.withAppendedId(
						TheIxvirio.MessageColums.MESSAGE_URI, rowId);
				ZLog.i("insert message id = " + rowId);
				return messageUri;
			}
			break;
		}
		// The caller's ContentValues is modified: id is set from getMaxIndex, so it is at least
		// 1000000000, and sender_id is set from the "user_id" setting, which defaults to 0.
		case TEMPMESSAGES: {
			values.put(TheIxvirio.MessageColums.MESSAGE_ID,
					mOpenHelper.getMaxIndex());
			values.put(TheIxvirio.MessageColums.SENDER_ID,
					AppSettings.getInt("user_id", 0));
			long rowId = db.insert(TheIxvirio.MessageColums.TABLE_NAME,
					null, values);
			Uri messageUri = ContentUris.withAppendedId(
					TheIxvirio.MessageColums.MESSAGE_URI, rowId);
			ZLog.i("insert temp message id = " + rowId);
			return messageUri;
		}
		}
		// Reached for unmatched URIs and for message inserts that produced no positive row id.
		throw new SQLException("Failed to insert row into " + uri);

	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		initHelper();
		Cursor cursor = null;
		switch (sUriMatcher.match(uri)) {
		// Finds the newest unread (status 0) message of type "f001" sent by the "lover_id" user.
		// If that message has a non-zero follow_id, the cursor is swapped for the message it
		// follows; otherwise the message itself is returned. The result is null when nothing
		// matches.
		case UNREADMESSAGEMAINMESSAGE: {
			SQLiteDatabase db = mOpenHelper.getReadableDatabase();

			String where = TheIxvirio.MessageColums.STATUS + "=0 AND "
					+ TheIxvirio.MessageColums.TYPE_ID + "='"
					+ "f001" + "' AND "
					+ TheIxvirio.MessageColums.SENDER_ID + "="
					+ UserPrefs.getInt("lover_id", 0);

			cursor = db.query(TheIxvirio.MessageColums.TABLE_NAME, null,
					where, null, null, null, TheIxvirio.MessageColums.MESSAGE_ID + " desc");
			// Positions the cursor so the first row's follow_id can be read; an empty cursor is
			// already after the last row.
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int follow_id = cursor.getInt(cursor
						.getColumnIndex(TheIxvirio.MessageColums.FOLLOW_ID));
				if (follow_id != 0) {
					where = TheIxvirio.MessageColums.MESSAGE_ID + "=" + follow_id;
					cursor.close();
					cursor = db.query(TheIxvirio.MessageColums.TABLE_NAME,
							null, where, null, null, null,
							TheIxvirio.MessageColums.MESSAGE_ID + " desc");
				}
			} else {
				cursor.close();
				cursor = null;
			}
			break;
		}
		// Every other URI, matched or not, queries the whole table with the caller's projection,
		// selection and sort order.
		default:
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

			qb.setTables(TheIxvirio.MessageColums.TABLE_NAME);

			SQLiteDatabase db = mOpenHelper.getReadableDatabase();

			cursor = qb.query(db, projection, selection, selectionArgs, null,
					null, sortOrder);
			break;
		}

		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		initHelper();
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		return db.update(TheIxvirio.MessageColums.TABLE_NAME, values,
				selection, selectionArgs);
	}

	/**
	 * Locking on the class means two concurrent first calls still create only one helper.
	 */
	private void initHelper() {
		synchronized (IxvirioProvider.class) {
			if (mOpenHelper == null) {
				mOpenHelper = new IxvirioDatabaseHelper(getContext());
			}
		}

	}

}

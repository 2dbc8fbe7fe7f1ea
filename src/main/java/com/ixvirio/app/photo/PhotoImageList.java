/*
 * Keeps one app-wide list of photos and mirrors it to the photo content provider through
 * AsyncQueryHandler calls. refreshPhotoAlbumList queries every row, newest id first. When the
 * query completes, the handler replaces the list's contents with those rows and then notifies the
 * registered listener. savePhotoAlbumList starts one lookup per photo, and QueryPhotoAlbumHandler
 * then updates the row if it exists or inserts it if not. The delete methods remove rows by a list
 * of ids or remove all rows.
 */
package com.ixvirio.app.photo;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.db.TheIxvirio;

import java.util.ArrayList;
import java.util.Vector;

public class PhotoImageList extends Vector<Photo> {

	private static final long serialVersionUID = 1L;
	private PhotoImageListListener callback = null;
	/**
	 * Created lazily by getInstance. The handlers fill this same object, so every caller sees one
	 * shared list.
	 */
	private static PhotoImageList instance = null;

	private PhotoImageList() {
	}

	public void setCallback(PhotoImageListListener callback) {
		this.callback = callback;
	}

	public interface PhotoImageListListener {

		/**
		 * Called after each query that PhotoImageListHandler completes, even when reading the
		 * cursor failed part way, so the list may hold only some of the rows.
		 */
		public void queryPhotoImageDone();
	}

	/**
	 * Inserts the photo carried as cookie if no row with its id exists yet,
	 * otherwise updates that row.
	 */
	private class QueryPhotoAlbumHandler extends AsyncQueryHandler {
		public QueryPhotoAlbumHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			super.onQueryComplete(token, cookie, cursor);
			// savePhotoAlbumList passes the photo's id as the token, so a non-empty cursor means a
			// row with that id already exists.
			long id = token;
			if (cursor.getCount() != 0)
				updateDataToDB(id, (Photo) cookie);
			else
				insertDataToDB((Photo) cookie);
			cursor.close();
		}
	}

	private class PhotoImageListHandler extends AsyncQueryHandler {
		public PhotoImageListHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			super.onQueryComplete(token, cookie, cursor);
			try {
				// The list is cleared before reading, so rows replace the old contents instead of
				// being appended and repeated refreshes do not duplicate photos.
				if (instance != null && instance.size() > 0) {
					instance.clear();
				}
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					Photo p = new Photo();
					p.setId(cursor.getInt(cursor
							.getColumnIndex("_id")));
					p.setCreateAt(cursor.getString(cursor
							.getColumnIndex("created_at")));
					p.setUrl(cursor.getString(cursor
							.getColumnIndex("url")));
					instance.add(p);
					cursor.moveToNext();
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
				// This runs in finally, so the listener hears back even when reading the cursor
				// throws.
				if (callback != null) {
					callback.queryPhotoImageDone();
				}
			}
		}
	}

	public static PhotoImageList getInstance() {
		if (instance == null) {
			instance = new PhotoImageList();
		}
		return instance;
	}

	public void refreshPhotoAlbumList() {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		// Rows are sorted by descending _id, so position 0 holds the highest id.
		PhotoImageListHandler hander = new PhotoImageListHandler(cr);
		hander.startQuery(0, null, TheIxvirio.PhotoColums.PHOTO_URI, null,
				null, null, "_id desc");
	}

	private void insertDataToDB(Photo p) {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		PhotoImageListHandler hander = new PhotoImageListHandler(cr);
		ContentValues values = new ContentValues();
		values.put("_id", p.getId());
		values.put("created_at", p.getCreateAt());
		values.put("url", p.getUrl());
		// AsyncQueryHandler reports an insert through onInsertComplete, which this handler does
		// not override, so neither the list nor the listener is touched. The same holds for the
		// update and delete calls below.
		hander.startInsert(0, null, TheIxvirio.PhotoColums.PHOTO_URI, values);
	}

	private void updateDataToDB(long id, Photo photo) {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		PhotoImageListHandler updateHander = new PhotoImageListHandler(cr);
		ContentValues values = new ContentValues();
		values.put("created_at", photo.getCreateAt());
		values.put("url", photo.getUrl());
		updateHander.startUpdate(0, null, ContentUris.withAppendedId(
				TheIxvirio.PhotoColums.PHOTO_URI, id), values, null, null);
	}

	public void deleteDataFromDB(ArrayList<Integer> deleteList) {
		StringBuilder sb = new StringBuilder();
		for (Integer i : deleteList) {
			sb.append(i + ",");
		}
		// Drops the trailing comma. For example, [3, 7] builds "3,7,", which becomes "3,7" and
		// gives the selection "_id in(3,7)". An empty list leaves the builder empty, and
		// substring(0, -1) then throws StringIndexOutOfBoundsException.
		String temp = sb.toString().substring(0, sb.length() - 1);
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		PhotoImageListHandler hander = new PhotoImageListHandler(cr);
		hander.startDelete(0, null, TheIxvirio.PhotoColums.PHOTO_URI, "_id in("
				+ temp + ")", null);
	}

	public void clearDataFromDB() {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		PhotoImageListHandler hander = new PhotoImageListHandler(cr);
		// A null selection matches every row.
		hander.startDelete(0, null, TheIxvirio.PhotoColums.PHOTO_URI, null,
				null);
	}

	public boolean savePhotoAlbumList() {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		QueryPhotoAlbumHandler queryPhotoAlbumHandler = new QueryPhotoAlbumHandler(
				cr);
		for (int i = 0; i < this.size(); i++) {
			Photo photo = this.get(i);
			// Each photo gets its own async lookup, with its id as the token and the photo itself
			// as the cookie that QueryPhotoAlbumHandler reads back.
			queryPhotoAlbumHandler.startQuery(photo.getId(), photo,
					ContentUris.withAppendedId(
							TheIxvirio.PhotoColums.PHOTO_URI, photo.getId()),
					null, null, null, null);
		}
		// Returns as soon as the lookups are queued, before any insert or update has run.
		return true;
	}
}

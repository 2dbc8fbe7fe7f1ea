/*
 * Holds a process-wide list of up to 20 saved status texts backed by a content provider, and
 * mirrors each add and delete to it through AsyncQueryHandler. While fewer than 20 are stored, the
 * list ends with a placeholder Status with id 0 and empty content, and new entries are inserted
 * just before it. The list stays empty until the initial query's onQueryComplete fills it.
 * Provider ids for new entries are filled in later by onInsertComplete.
 */
package com.ixvirio.app.message;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.db.TheIxvirio;

import java.util.Vector;

public class StatusList extends Vector<Status> {
	private static final long serialVersionUID = 1L;

	private static StatusList instance = null;

	private StatusList() {
		initAllStatus();
	}
	
	/**
	 * Created lazily on the first call, which also starts the provider query. clearInstance
	 * discards the instance, so the next call reloads from the provider.
	 */
	public static StatusList getInstance() {
		if (instance == null) {
			instance = new StatusList();
		}
		return instance;
	}

	private void initAllStatus() {
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		StatusHandler handler = new StatusHandler(cr);
		handler.startQuery(0, null, TheIxvirio.StatusColums.STATUS_URI, null, null, null,null);

	}

	/**
	 * Inserts the new entry with id 0 before the last element, the placeholder. Going past 20
	 * entries removes the last element, so at the cap the placeholder gives way.
	 */
	public void addStatus(String content) {
		
		int size = instance.size();
		
		Status s = new Status(0, content);
		instance.add(size - 1, s);
		if (size + 1 > 20) {
			instance.remove(instance.lastElement());
		}
		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		StatusHandler handler = new StatusHandler(cr);
		ContentValues values = new ContentValues();
		values.put("content", content);
		handler.startInsert(0, content, TheIxvirio.StatusColums.STATUS_URI, values);
	}

	public void deleteStatus(Status s) {
		instance.remove(s);
		// Dropping below 20 entries restores the placeholder, unless the last entry already is
		// one.
		if (instance.size() < 20) {
			if (!instance.lastElement().getContent().equals("")) {
				instance.add(new Status(0, ""));
			}
		}

		ContentResolver cr = Ixvirio.getInstance().getContentResolver();
		StatusHandler handler = new StatusHandler(cr);
		handler.startDelete(0, null, TheIxvirio.StatusColums.STATUS_URI, "_id=?",
				new String[] { String.valueOf(s.getId()) });

	}
	
	public static void clearInstance() {
		if(instance != null) {
			instance.clear();
			instance = null;
		}
	}
	
	private static class StatusHandler extends AsyncQueryHandler {

		public StatusHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onInsertComplete(int token, Object cookie, Uri uri) {
			super.onInsertComplete(token, cookie, uri);
			int id = (int) ContentUris.parseId(uri);
			int location;
			// The new entry sits just before the placeholder when one is present and is last
			// otherwise, which matches where addStatus put it.
			if (instance.lastElement().getContent().equals("")) {
				location = StatusList.instance.size() - 2;
			} else {
				location = StatusList.instance.size() - 1;
			}
			Status s = StatusList.instance.elementAt(location);
			s.setId(id);
			StatusList.instance.setElementAt(s, location);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			super.onQueryComplete(token, cookie, cursor);
			try {
				while (cursor != null && cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					String content = cursor.getString(cursor.getColumnIndex("content"));
					instance.add(new Status(id, content));
				}
				// Appends the placeholder after loading only while there is room below the
				// 20-entry cap.
				if (instance.size() < 20) {
					instance.add(new Status(0, ""));
				}
			} finally {
				if(cursor != null)cursor.close();
			}
			
		}
	}
}

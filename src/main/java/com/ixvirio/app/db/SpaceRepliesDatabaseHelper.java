/*
 * Stores replies about spaces in a table named for the current user, inside a database also named
 * for that user. Writes are wrapped in Runnables and posted to DatabaseHelper's handler, so
 * insertOrUpdate, update, delete, deleteOldItems and deleteAll return at once and do their work
 * later. Each posted write locks this instance, opens a writable database, writes and closes it.
 * queryAll runs on the caller's thread under the same lock and rebuilds at most 20 replies with
 * their spaces. The DatabaseHelper is a static field; closeDatabaseHelper clears it so the next
 * access opens a database for whichever user id is current then.
 */
package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.classes.space.Space;
import com.ixvirio.app.classes.space.SpaceReply;
import com.ixvirio.app.prefs.AppSettings;

import java.util.LinkedList;
import java.util.List;

public class SpaceRepliesDatabaseHelper {

	/**
	 * Caps queryAll, which appends it to the ORDER BY clause.
	 */
	public static final int DATABASE_REPLIES_LIMIT = 20;

	public static final String REPLY_ID = "reply_id";
	public static final String CONTENT = "content";
	public static final String READ_STATUS = "read_status";
	public static final String CREATED_AT = "created_at";
	public static final String SPACE_ID = "space_id";
	public static final String SPACE_VIP = "space_vip";
	public static final String SPACE_FAVORED = "space_favored";
	public static final String SPACE_PRIVATE = "space_private";
	public static final String SPACE_PUBLIC_URL = "space_public_url";
	public static final String SPACE_AVATAR_URL = "space_avatar_url";
	public static final String SPACE_USERNAME_M = "space_username_m";
	public static final String SPACE_USERNAME_F = "space_username_f";
	public static final String SPACE_VISITS_COUNT = "space_visits_count";
	public static final String SPACE_FAVORS_COUNT = "space_favors_count";
	public static final String SPACE_PHOTOS_COUNT = "space_photos_count";
	public static final String SPACE_COMMENTS_COUNT = "space_comments_count";
	public static final String SPACE_IS_OWNER = "space_is_owner";
	public static final String SPACE_FAVOR_OTHERS_COUNT = "space_favor_others_count"; // 喜欢的空间数

	/**
	 * Cached copies only; getTableName and getCreateSQL rebuild them on every call.
	 */
	private static String table_name = null;
	private static String createSQL = null;

	private static DatabaseHelper dbHelper = null;

	/**
	 * For user id 7 this gives "db_space_reply_7"; with no stored id the suffix is 0.
	 */
	public static String getDatabaseName() {
		return "db_space_reply_" + AppSettings.getInt("user_id", 0);
	}

	/**
	 * Computed from the current user id on each call, so a change of user redirects later reads
	 * and writes to another table.
	 */
	public static String getTableName() {
		table_name = "space_reply_" + AppSettings.getInt("user_id", 0);
		return table_name;
	}

	/**
	 * reply_id is the INTEGER PRIMARY KEY, so inserting an existing reply id fails; insertOrUpdate
	 * relies on that failure to switch to an update.
	 */
	public static String getCreateSQL() {
		createSQL = "CREATE TABLE " + getTableName() + " ("
				+ REPLY_ID + " INTEGER PRIMARY KEY,"
				+ CONTENT + " TEXT,"
				+ READ_STATUS + " INTEGER,"
				+ CREATED_AT + " BIGINT,"
				+ SPACE_ID + " INTEGER,"
				+ SPACE_VIP + " INTEGER,"
				+ SPACE_FAVORED + " INTEGER,"
				+ SPACE_PRIVATE + " INTEGER,"
				+ SPACE_PUBLIC_URL + " TEXT,"
				+ SPACE_AVATAR_URL + " TEXT,"
				+ SPACE_USERNAME_M + " VARCHAR(20),"
				+ SPACE_USERNAME_F + " VARCHAR(20),"
				+ SPACE_VISITS_COUNT + " INTEGER,"
				+ SPACE_FAVORS_COUNT + " INTEGER,"
				+ SPACE_PHOTOS_COUNT + " INTEGER,"
				+ SPACE_COMMENTS_COUNT + " INTEGER,"
				+ SPACE_IS_OWNER + " INTEGER,"
				+ SPACE_FAVOR_OTHERS_COUNT + " INTEGER"
				+ " ); ";
		return createSQL;
	}

	/**
	 * A null reply, or one with no space, is dropped without posting anything.
	 */
	public void insertOrUpdate(final SpaceReply reply) {
		if (reply != null && reply.getSpace() != null) {
			Runnable r = new Runnable() {
				@Override
				public void run() {
					synchronized (SpaceRepliesDatabaseHelper.this) {
					SQLiteDatabase db = getDatabase();
					ContentValues values = new ContentValues();

					values.put(REPLY_ID, reply.id);
					values.put(CONTENT, reply.content);
					// Booleans are stored as 1 or 0, and queryAll reads only 1 as true.
					values.put(READ_STATUS, reply.isRead ? 1 : 0);
					values.put(CREATED_AT, reply.createAt);

					Space space = reply.getSpace();
					values.put(SPACE_ID, space.getId());
					values.put(SPACE_VIP, space.isVip() ? 1 : 0);
					values.put(SPACE_FAVORED, space.isFavord() ? 1 : 0);
					values.put(SPACE_PRIVATE, space.IsPrivate());
					values.put(SPACE_PUBLIC_URL, space.getPublicUrl());
					values.put(SPACE_AVATAR_URL, space.getCouplePhoto());
					values.put(SPACE_USERNAME_M, space.getNicknameM());
					values.put(SPACE_USERNAME_F, space.getNicknameF());
					values.put(SPACE_VISITS_COUNT, space.getVisitorCount());
					values.put(SPACE_FAVORS_COUNT, space.getFavorCount());
					values.put(SPACE_PHOTOS_COUNT, space.getPhotosCount());
					values.put(SPACE_COMMENTS_COUNT, space.getCommentsCount());
					values.put(SPACE_IS_OWNER, space.IsOwner() ? 1 : 0);
					values.put(SPACE_FAVOR_OTHERS_COUNT, space.getFavorOthersCount());

					// insert returns -1 when the row cannot be added, for example on a duplicate
					// reply_id; in that case the existing row is overwritten with the same values.
					if (db.insert(getTableName(), null, values) == -1) {
						db.update(getTableName(), values, REPLY_ID + "=?", new String[] { String.valueOf(reply.id) });
					}

					// The database is closed after each write, and the next access reopens it
					// through dbHelper.
					db.close();
					}
				}
			};

			// Because the work is posted, a queryAll made right after this call may not yet see
			// the row.
			DatabaseHelper.getHandler().post(r);
		}
	}

	/**
	 * status is written as given, and queryAll treats only 1 as read.
	 */
	public void update(final int status, final int id) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (SpaceRepliesDatabaseHelper.this) {
				SQLiteDatabase db = getDatabase();
				ContentValues values = new ContentValues();
				values.put(READ_STATUS, status);
				db.update(getTableName(), values, REPLY_ID + "=?", new String[] { String.valueOf(id) });
				db.close();
				}
			}
		};

		DatabaseHelper.getHandler().post(r);
	}

	public void delete(final int id) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (SpaceRepliesDatabaseHelper.this) {
				SQLiteDatabase db = getDatabase();
				db.delete(getTableName(), REPLY_ID + "=?", new String[] { String.valueOf(id) });
				db.close();
				}
			}
		};
		DatabaseHelper.getHandler().post(r);
	}

	/**
	 * Removes rows whose created_at is strictly below the given value, so a row stamped exactly at
	 * createdAt stays.
	 */
	public void deleteOldItems(final long createdAt) {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (SpaceRepliesDatabaseHelper.this) {
				SQLiteDatabase db = getDatabase();
				String where = CREATED_AT + "<?";

				db.delete(getTableName(), where, new String[] { String.valueOf(createdAt) });
				db.close();
				}
			}
		};
		DatabaseHelper.getHandler().post(r);
	}

	/**
	 * Empties only the current user's table.
	 */
	public void deleteAll() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (SpaceRepliesDatabaseHelper.this) {
				SQLiteDatabase db = getDatabase();
				db.delete(getTableName(), null, null);

				db.close();
				}
			}
		};
		DatabaseHelper.getHandler().post(r);
	}

	/**
	 * Synchronized on the same instance as the posted writes, so a read cannot overlap a write
	 * running through this object.
	 */
	public synchronized List<SpaceReply> queryAll() {
		SQLiteDatabase db = getReadableDatabase();

		// The limit is passed inside the order clause, which produces "created_at DESC LIMIT 20"
		// and returns the newest rows first.
		Cursor cursor = db.query(getTableName(), null, null, null, null, null, CREATED_AT + " DESC LIMIT "
				+ DATABASE_REPLIES_LIMIT);

		// spaceReplyList需要根据cursor来初始化
		List<SpaceReply> spaceReplyLis = new LinkedList<SpaceReply>();
		// An empty table yields an empty list, not null.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				// 构造SpaceReply对象
				SpaceReply spaceReply = new SpaceReply();
				spaceReply.id = cursor.getInt(cursor.getColumnIndex(REPLY_ID));
				spaceReply.content = cursor.getString(cursor.getColumnIndex(CONTENT));
				spaceReply.isRead = cursor.getInt(cursor.getColumnIndex(READ_STATUS)) == 1;
				spaceReply.createAt = cursor.getLong(cursor.getColumnIndex(CREATED_AT));

				// Favored state and comment count are stored but not read back here, so those
				// Space fields keep their defaults.
				Space space = new Space();
				space.setId(cursor.getInt(cursor.getColumnIndex(SPACE_ID)));
				space.setCouplePhoto(cursor.getString(cursor.getColumnIndex(SPACE_AVATAR_URL)));
				space.setFavorCount(cursor.getInt(cursor.getColumnIndex(SPACE_FAVORS_COUNT)));
				space.setFavorOthersCount(cursor.getInt(cursor.getColumnIndex(SPACE_FAVOR_OTHERS_COUNT)));
				space.setIsOwner(cursor.getInt(cursor.getColumnIndex(SPACE_IS_OWNER)) == 1);
				space.setIsPrivate(cursor.getInt(cursor.getColumnIndex(SPACE_PRIVATE)) == 1);
				space.setNicknameF(cursor.getString(cursor.getColumnIndex(SPACE_USERNAME_F)));
				space.setNicknameM(cursor.getString(cursor.getColumnIndex(SPACE_USERNAME_M)));
				space.setPhotosCount(cursor.getInt(cursor.getColumnIndex(SPACE_PHOTOS_COUNT)));
				space.setPublicUrl(cursor.getString(cursor.getColumnIndex(SPACE_PUBLIC_URL)));
				space.setVip(cursor.getInt(cursor.getColumnIndex(SPACE_VIP)) == 1);
				space.setVisitorCount(cursor.getInt(cursor.getColumnIndex(SPACE_VISITS_COUNT)));

				spaceReply.setSpace(space);

				spaceReplyLis.add(spaceReply);
			} while (cursor.moveToNext());
		}

		cursor.close();
		db.close();

		return spaceReplyLis;
	}

	/**
	 * Lazily builds the helper from the database name of the current user, then hands out a
	 * writable handle.
	 */
	private SQLiteDatabase getDatabase() {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(getDatabaseName());
		}
		return dbHelper.getWritableDatabase();
	}

	private SQLiteDatabase getReadableDatabase() {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(getDatabaseName());
		}
		return dbHelper.getReadableDatabase();
	}

	/**
	 * After this, the next getDatabase or getReadableDatabase builds a new helper from the current
	 * user id.
	 */
	public static void closeDatabaseHelper() {
		dbHelper = null;
		table_name = null;
		createSQL = null;
	}
}

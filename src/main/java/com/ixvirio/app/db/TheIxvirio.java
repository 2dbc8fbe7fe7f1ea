/*
 * Holds the constants shared by the providers and helpers: provider authorities, table and column
 * names, content URIs and MIME types. MessageColums names the columns of message_table, which
 * IxvirioDatabaseHelper creates from literal SQL, so a renamed constant there must be matched in
 * that SQL. IxvirioProvider registers its paths under AUTHORITY, and StatusProvider registers its
 * paths under AUTHORITY_STATUS.
 */
package com.ixvirio.app.db;

import android.net.Uri;
import android.provider.BaseColumns;

/** 小恩爱项目的数据库Provider */
public final class TheIxvirio {
	public static final String AUTHORITY = "com.ixvirio.app.provider.Ixvirio";
	public static final String AUTHORITY_PHOTO = "com.ixvirio.app.provider.PhotoAlbum";
	public static final String AUTHORITY_STATUS = "com.ixvirio.app.provider.Status";
	public static final String AUTHORITY_PLUGINS = "com.ixvirio.app.provider.plugins";

	/**
	 * Inherits _ID from BaseColumns, but message_table's key column is "id", so MESSAGE_ID is the
	 * column used for sorting and lookups.
	 */
	public static final class MessageColums implements BaseColumns {

		public static final String TABLE_NAME = "message_table";
		public static final String MESSAGE_ID = "id";
		public static final String SENDER_ID = "sender_id";
		public static final String FOLLOW_ID = "follow_id";
		public static final String TYPE_ID = "type_id";
		public static final String CONTENT = "content";
		public static final String STATUS = "status";
		public static final String CREATED_AT = "created_at";
		public static final String TRYNUM = "tryagainnum";
		/** Uri to query all messages in table **/
		public static final Uri MESSAGE_URI = Uri.parse("content://"
				+ AUTHORITY + "/messages");
		/**
		 * Inserting here makes IxvirioProvider assign a temporary id of at least 1000000000 and
		 * fill in the sender.
		 */
		public static final Uri TEMPMESSAGE_URI = Uri.parse("content://"
				+ AUTHORITY + "/tempmessages");
		/**
		 * IxvirioProvider handles this URI and UNREADREPLY_URI through its default query path, the
		 * same way as MESSAGE_URI.
		 */
		public static final Uri UNREADMESSAGE_URI = Uri.parse("content://"
				+ AUTHORITY + "/unreadmessage");
		public static final Uri UNREADREPLY_URI = Uri.parse("content://"
				+ AUTHORITY + "/unreadreply");
		/**
		 * Routed to the two-step lookup that returns the newest unread "f001" message from the
		 * "lover_id" user, or the message it follows.
		 */
		public static final Uri UNREADMESSAGEMAINMESSAGE_URI = Uri
				.parse("content://" + AUTHORITY + "/unreadmessagemainmessage"); // 对收到的对方消息进行的回复
		/** The MIME type of messages **/
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ixvirio.message";
		/**
		 * Sorts newest first by the message id column.
		 */
		public static final String DEFAULT_SORT_ORDER = "id desc";

	}

	/**
	 * These column names must stay equal to the CREATE TABLE statements in
	 * IxvirioDatabaseHelper.onCreate, which are written as literal SQL.
	 */
	public static final class PhotoColums implements BaseColumns {
		public static final String TABLE_NAME = "photos";
		public static final String PHOTO_CREATED = "created_at";
		public static final String PHOTO_URL = "url";
		public static final Uri PHOTO_URI = Uri.parse("content://"
				+ AUTHORITY_PHOTO + "/photos");
		public static final String PHOTO_LIST = "vnd.android.cursor.dir/vnd.content.photos";
		public static final String PHOTO_ITEM = "vnd.android.cursor.item/vnd.content.photos";
	}

	/**
	 * STATUS_CONTENT matches the "content" column of the status table; rows are keyed by _id.
	 */
	public static final class StatusColums implements BaseColumns {
		public static final String STATUS_CONTENT = "content";
		public static final String TABLE_NAME = "status";
		public static final Uri STATUS_URI = Uri.parse("content://"
				+ AUTHORITY_STATUS + "/status");
		/**
		 * StatusProvider.getType returns STATUS_LIST for the list URI and STATUS_ITEM for
		 * "status/#".
		 */
		public static final String STATUS_LIST = "vnd.android.cursor.dir/vnd.content.status";
		public static final String STATUS_ITEM = "vnd.android.cursor.item/vnd.content.status";
	}

	/**
	 * These names match the plugins table created in IxvirioDatabaseHelper, where type and is_add
	 * are INTEGER columns.
	 */
	public static final class PluginColums implements BaseColumns {
		public static final String TABLE_NAME = "plugins";
		public static final String NAME = "name";// 插件名称
		public static final String TYPE = "type";// 插件类型
		public static final String LOGO_URL = "logo_url";// logourl
		public static final String DESCRIPTION = "des";// 插件描述
		public static final String ISADDED = "is_add";
		public static final Uri PLUGIN_URI = Uri.parse("content://"
				+ AUTHORITY_PLUGINS + "/plugins");
		public static final String PLUGINS_LIST = "vnd.android.cursor.dir/vnd.content.plugins";
		public static final String PLUGINS_ITEM = "vnd.android.cursor.item/vnd.content.plugins";
	}
}

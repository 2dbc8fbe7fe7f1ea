/*
 * Exposes the current user's encrypted database through a ContentProvider whose only working
 * operation is deleting one contact by id. onCreate ensures AccountManager is initialised and then
 * opens the database. createUserDatabase reopens it whenever the account's user id differs from
 * the one it was opened for, closing the old store first. Query, insert, update and getType return
 * nothing.
 */
package com.ixvirio.app.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.DatabaseInterceptor;
import com.ixvirio.app.data.database.DatabaseStore;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.database.DataBaseHelper;
import com.ixvirio.app.database.base.DataBaseConfig;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.manager.WCContactsModelMapper;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;

import org.mzd.db.GetDbPassword;

public class DatabaseContentProvider extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACT_ID = 2;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Volatile so the check outside the lock sees the store and id last written inside it.
     */
    private volatile DatabaseStore mUser;
    private volatile int mUserId;

    static {
        URI_MATCHER.addURI("com.ixvirio.app.data.provider", "app_contact_table", CONTACTS);
        URI_MATCHER.addURI("com.ixvirio.app.data.provider", "app_contact_table" +
                "/#", CONTACT_ID);
        // native libraries backing GetDbPassword
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("mzd");
    }

    public DatabaseContentProvider() {
    }

    @Override
    public boolean onCreate() {
        // A ContentProvider's onCreate runs before Application.onCreate, so AccountManager may not
        // be ready yet; in that case it is initialised here with a new Gson and nulls.
        if (!AccountManager.hasInit()) {
            AccountManager.init(this.getContext(), new Gson(), null, null);
        }

        createUserDatabase();
        return false;
    }

    public DatabaseStore createUserDatabase() {
        // Double-checked locking: the outer test avoids locking on every call, and the inner one
        // stops two threads from both opening a store. Example: after a switch from user 7 to 9,
        // the first caller closes 7's store and opens 9-database-encrypt.db; later callers see
        // mUserId 9 and return at once.
        if (this.mUser == null || this.mUserId != AccountManager.getAccount().getUserId()) {
            synchronized (this) {
                if (this.mUser == null || this.mUserId != AccountManager.getUserId()) {
                    LogUtil.d("createUserDB  userId  {}", new Object[]{Integer.valueOf(AccountManager.getUserId())});
                    LogUtil.d("createUserDB  Current userId  {}", new Object[]{Integer.valueOf(this.mUserId)});
                    // The id is read once, so the file name, password and mUserId all refer to the
                    // same user.
                    int tempUserId = AccountManager.getUserId();
                    String name = tempUserId + "-database-encrypt.db";
                    String dbPassword = GetDbPassword.getDbPassword(String.valueOf(tempUserId), this.getContext());
                    DataBaseConfig.Builder builder = (new DataBaseConfig.Builder(this.getContext())).setDatabasePath(getUserDir(this.getContext(), tempUserId).getAbsolutePath()).setDatabaseHelperInterceptor(new DatabaseInterceptor()).setDbPassword(dbPassword).setDatabaseName(name);
                    if (this.mUser != null) {
                        this.mUser.closeDatabase();
                    }

                    this.mUser = new DatabaseStore(new DataBaseHelper(builder.build()));
                    this.mUserId = tempUserId;
                }
            }
        }

        return this.mUser;
    }

    public static File getUserDir(Context context, int userId) {
        File file = context.getApplicationContext().getDir("user-" + userId, Context.MODE_PRIVATE);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
        }

        return file;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The return value is this id cast to int, not a row count. It is 0 for the table URI or
        // an unmatched URI, and the parsed id whenever the URI carries one, even if no row was
        // found.
        long id = 0L;
        switch (URI_MATCHER.match(uri)) {
            case CONTACTS:
            default:
                break;
            case CONTACT_ID:
                // For example, app_contact_table/42 gives id 42; a number beyond long range would
                // throw NumberFormatException.
                id = Long.valueOf(uri.getLastPathSegment());
                DatabaseStore userDB = this.createUserDatabase();
                ContactDBEntity contactDeleteItem = userDB.getDaoSession().getContactDBEntityDao().load(id);
                if (contactDeleteItem == null) {
                    break;
                }
                contactDeleteItem.delete();

                // The event is posted only after the row is gone, and a mapping or posting failure
                // is logged, not thrown, so the delete still returns the id.
                try {
                    EventBus.postMain(ContactDbEvent.class).onContactDelete(WCContactsModelMapper.mapper(contactDeleteItem));
                } catch (Exception e) {
                    LogUtil.e(e, "contact delete event not posted");
                }
        }

        return (int) id;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}

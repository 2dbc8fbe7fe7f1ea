package com.ixvirio.app;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;

/**
 * The host's AsyncQueryHandler, named in robolectric.properties: as on a device, each operation's
 * completion comes to its handler after the call has returned (Robolectric's own calls it within
 * the call, before a list that starts a query in its constructor is even kept).
 */
@Implements(AsyncQueryHandler.class)
public class DeviceAsyncQueryHandler {
    @RealObject
    private AsyncQueryHandler handler;

    private ContentResolver resolver() {
        WeakReference<ContentResolver> resolver = ReflectionHelpers.getField(handler, "mResolver");
        return resolver.get();
    }

    private void complete(String method, int token, Object cookie, Class<?> type, Object result) {
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(handler, method,
                from(int.class, token), from(Object.class, cookie), from(type, result)));
    }

    @Implementation
    protected void startQuery(int token, Object cookie, Uri uri, String[] projection, String selection,
                              String[] selectionArgs, String orderBy) {
        complete("onQueryComplete", token, cookie, Cursor.class,
                resolver().query(uri, projection, selection, selectionArgs, orderBy));
    }

    @Implementation
    protected void startInsert(int token, Object cookie, Uri uri, ContentValues initialValues) {
        complete("onInsertComplete", token, cookie, Uri.class, resolver().insert(uri, initialValues));
    }

    @Implementation
    protected void startUpdate(int token, Object cookie, Uri uri, ContentValues values, String selection,
                               String[] selectionArgs) {
        complete("onUpdateComplete", token, cookie, int.class, resolver().update(uri, values, selection, selectionArgs));
    }

    @Implementation
    protected void startDelete(int token, Object cookie, Uri uri, String selection, String[] selectionArgs) {
        complete("onDeleteComplete", token, cookie, int.class, resolver().delete(uri, selection, selectionArgs));
    }
}

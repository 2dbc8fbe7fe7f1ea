package com.ixvirio.app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixvirio.app.Ixvirio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The saved statuses, through the provider that the manifest declares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class StatusProviderTest {

    // The provider keeps its helper in a static field, which would carry the last test's database.
    @Before
    public void openTheDatabaseOfThisTest() {
        StatusProvider.helper = null;
    }

    @Test
    public void deletingOneStatusByItsUriKeepsTheOthers() {
        ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
        Uri first = saveTwoStatuses(resolver);

        assertEquals(1, resolver.delete(ContentUris.withAppendedId(TheIxvirio.StatusColums.STATUS_URI,
                ContentUris.parseId(first)), null, null));
        try (Cursor left = resolver.query(TheIxvirio.StatusColums.STATUS_URI, null, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("想你", left.getString(left.getColumnIndex(TheIxvirio.StatusColums.STATUS_CONTENT)));
        }
    }

    @Test
    public void updatingTheListBySelectionChangesOnlyTheChosenStatus() {
        ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
        Uri first = saveTwoStatuses(resolver);

        ContentValues values = new ContentValues();
        values.put(TheIxvirio.StatusColums.STATUS_CONTENT, "开会");
        assertEquals(1, resolver.update(TheIxvirio.StatusColums.STATUS_URI, values, "_id=?",
                new String[] { String.valueOf(ContentUris.parseId(first)) }));
        try (Cursor all = resolver.query(TheIxvirio.StatusColums.STATUS_URI, null, null, null, "_id")) {
            all.moveToFirst();
            assertEquals("开会", all.getString(all.getColumnIndex(TheIxvirio.StatusColums.STATUS_CONTENT)));
            all.moveToNext();
            assertEquals("想你", all.getString(all.getColumnIndex(TheIxvirio.StatusColums.STATUS_CONTENT)));
        }
    }

    /** Saves 在忙, then 想你, through the provider; gives the first one's uri. */
    private static Uri saveTwoStatuses(ContentResolver resolver) {
        Robolectric.setupContentProvider(StatusProvider.class, TheIxvirio.AUTHORITY_STATUS);
        ContentValues values = new ContentValues();
        values.put(TheIxvirio.StatusColums.STATUS_CONTENT, "在忙");
        Uri first = resolver.insert(TheIxvirio.StatusColums.STATUS_URI, values);
        values.put(TheIxvirio.StatusColums.STATUS_CONTENT, "想你");
        resolver.insert(TheIxvirio.StatusColums.STATUS_URI, values);
        return first;
    }
}

package com.ixvirio.app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ixvirio.app.Ixvirio;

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

    @Test
    public void deletingOneStatusByItsUriKeepsTheOthers() {
        Robolectric.setupContentProvider(StatusProvider.class, TheIxvirio.AUTHORITY_STATUS);
        ContentResolver resolver = Ixvirio.getInstance().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(TheIxvirio.StatusColums.STATUS_CONTENT, "在忙");
        Uri first = resolver.insert(TheIxvirio.StatusColums.STATUS_URI, values);
        values.put(TheIxvirio.StatusColums.STATUS_CONTENT, "想你");
        resolver.insert(TheIxvirio.StatusColums.STATUS_URI, values);

        assertEquals(1, resolver.delete(ContentUris.withAppendedId(TheIxvirio.StatusColums.STATUS_URI,
                ContentUris.parseId(first)), null, null));
        try (Cursor left = resolver.query(TheIxvirio.StatusColums.STATUS_URI, null, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("想你", left.getString(left.getColumnIndex(TheIxvirio.StatusColums.STATUS_CONTENT)));
        }
    }
}

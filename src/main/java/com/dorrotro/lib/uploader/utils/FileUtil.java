package com.dorrotro.lib.uploader.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Files of uploads.
 */
public class FileUtil {

    public static boolean isFileExists(String path) {
        if (path == null) {
            return false;
        }
        if (path.startsWith("content://")) {
            return true;
        }
        return new File(path).exists();
    }

    /** The file path of a media content URI, or the URI's path when the provider has none. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no such column or provider
        }
        return uri.getPath();
    }
}

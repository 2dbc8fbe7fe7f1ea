package com.dorrotro.common.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Local files: whether one exists, its length, and the content URI that other apps can read it by.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * The file's length in bytes, 0 when it isn't there.
     */
    public static long getFileLength(String path) {
        return isFileExists(path) ? new File(path).length() : 0L;
    }

    /**
     * The content URI of the file through the app's file provider ("<package>.fileprovider"), or
     * its file:// URI when the provider can't give one.
     */
    public static Uri getUriFromFilePath(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}

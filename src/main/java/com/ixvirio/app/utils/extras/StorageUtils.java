package com.ixvirio.app.utils.extras;

import android.os.Environment;

/**
 * The state of the shared storage.
 */
public class StorageUtils {

    public static boolean getExternalStorageState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

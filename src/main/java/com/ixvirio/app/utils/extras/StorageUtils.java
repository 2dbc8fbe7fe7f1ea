package com.ixvirio.app.utils.extras;

import android.os.Environment;
import android.os.StatFs;

/**
 * The state of the shared storage.
 */
public class StorageUtils {

    public static boolean getExternalStorageState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The bytes free on the shared storage, where downloads are kept.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}

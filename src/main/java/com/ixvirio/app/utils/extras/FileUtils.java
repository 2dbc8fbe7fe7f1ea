package com.ixvirio.app.utils.extras;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

/**
 * The app's files: where videos are kept, copying a file, and clearing the cache.
 */
public class FileUtils {

    public static final String VIDEO_BASE_PATH = AppTools.getBaseFilePath() + File.separator + "video";

    /**
     * Copies the file; 0 when it is copied, -1 when it can't be read or written.
     */
    public static int copySdcardFile(String fromFile, String toFile) {
        return com.ixvirio.app.chatcommon.face.FileUtils.copySdcardFile(fromFile, toFile);
    }

    /**
     * Deletes everything in the app's cache folder.
     */
    public static void clearCacheData() {
        deleteContents(Utils.getApp().getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}

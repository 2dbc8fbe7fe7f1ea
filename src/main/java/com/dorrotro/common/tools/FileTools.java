package com.dorrotro.common.tools;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

/**
 * The app's own files and the two spellings of a local file: a path and a file:// URI.
 */
public final class FileTools {

    private static final String FILE_SCHEME = "file://";

    private FileTools() {
    }

    /**
     * A file kept in the app's private folder, shared by all users.
     */
    public static File getCommonFile(String name) {
        return new File(Utils.getApp().getFilesDir(), name);
    }

    /**
     * A path in the logged-in user's private folder.
     */
    public static String getUserPath(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), "user_" + AccountManager.getAccount().getUid());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * The plain path of a file:// URI; any other text is already a path and comes back as it is.
     */
    public static String toPath(String uriOrPath) {
        if (uriOrPath != null && uriOrPath.startsWith(FILE_SCHEME)) {
            return uriOrPath.substring(FILE_SCHEME.length());
        }
        return uriOrPath;
    }

    /**
     * The file:// URI of a path; a text that is already a URI comes back as it is.
     */
    public static String toUri(String path) {
        if (path == null || path.contains("://")) {
            return path;
        }
        return FILE_SCHEME + path;
    }
}

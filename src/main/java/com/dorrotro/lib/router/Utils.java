package com.dorrotro.lib.router;

import android.net.Uri;

/**
 * Matching of route paths.
 */
public class Utils {

    /**
     * The route of a URI: its host and path together, so "ixvirio://ixvirio.forum.index" gives
     * "ixvirio.forum.index" and "ixvirio:///a/b" gives "/a/b".
     */
    public static String getRouterPath(Uri uri) {
        String host = uri.getHost();
        String path = uri.getPath();
        return (host == null ? "" : host) + (path == null ? "" : path);
    }

    /** Whether the route is one of the paths. */
    public static boolean contains(String[] paths, String routerPath) {
        if (paths == null || routerPath == null) {
            return false;
        }
        for (String path : paths) {
            if (routerPath.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** The text as a float, or the default when it is absent or no number. */
    public static float toFloat(String value, float defaultVal) {
        if (value == null) {
            return defaultVal;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }
}

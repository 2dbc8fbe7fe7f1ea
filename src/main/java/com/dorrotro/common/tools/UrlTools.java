package com.dorrotro.common.tools;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Parts of a URL, and its encoding for a query value or a script string.
 */
public final class UrlTools {

    private UrlTools() {
    }

    /**
     * The text encoded as a URL query value (UTF-8).
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String getHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * The query of the URL, or null when it has none.
     */
    public static String getQuery(String url) {
        return url == null ? null : Uri.parse(url).getQuery();
    }

    /**
     * The last segment of the URL's path (a file name), "" when the path is empty.
     */
    public static String getLastPath(String url) {
        String last = url == null ? null : Uri.parse(url).getLastPathSegment();
        return last == null ? "" : last;
    }
}

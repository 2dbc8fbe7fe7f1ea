package com.dorrotro.common.tools;

import android.net.Uri;

/**
 * Parts of a link.
 */
public final class UriTools {

    private UriTools() {
    }

    /**
     * The link's scheme with "://", such as "https://"; "" when it has none.
     */
    public static String getScheme(String url) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        return scheme == null ? "" : scheme + "://";
    }
}

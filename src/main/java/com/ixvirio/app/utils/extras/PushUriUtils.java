package com.ixvirio.app.utils.extras;

import android.net.Uri;

import java.util.Map;

/**
 * The push uri that goes with a request, for the push the server sends the other user: the
 * push's path with its meta as query, and the page it opens (a router path with its own query)
 * under jump_uri. getJumpUri takes that page back out of a push uri.
 */
public final class PushUriUtils {

    private static final String KEY_JUMP_URI = "jump_uri";

    private PushUriUtils() {
    }

    public static String getPushUri(String path, Map<String, String> meta, String jumpPath, Map<String, String> jumpParams) {
        Uri.Builder builder = new Uri.Builder().path(path);
        appendAll(builder, meta);
        if (jumpPath != null) {
            Uri.Builder jump = new Uri.Builder().path(jumpPath);
            appendAll(jump, jumpParams);
            builder.appendQueryParameter(KEY_JUMP_URI, jump.build().toString());
        }
        return builder.build().toString();
    }

    /**
     * The page a push uri opens, or the uri itself when it names none.
     */
    public static String getJumpUri(String pushUri) {
        if (pushUri == null) {
            return null;
        }
        Uri uri = Uri.parse(pushUri);
        String jump = uri.isHierarchical() ? uri.getQueryParameter(KEY_JUMP_URI) : null;
        return jump != null ? jump : pushUri;
    }

    private static void appendAll(Uri.Builder builder, Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
    }
}

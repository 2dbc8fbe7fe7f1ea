package com.jalrario.trade.android.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes text as UTF-8 for a javascript: callback argument. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

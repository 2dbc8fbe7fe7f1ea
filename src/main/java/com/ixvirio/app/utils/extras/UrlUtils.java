package com.ixvirio.app.utils.extras;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Texts in links.
 */
public class UrlUtils {

    /**
     * The text encoded for a link's query (UTF-8); null gives "".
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
}

package com.ixvirio.app.utils;

/**
 * Text checks of the older screens.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}

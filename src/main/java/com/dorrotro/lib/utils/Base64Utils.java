package com.dorrotro.lib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of text.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /** The Base64 (no line breaks) of the string's UTF-8 bytes. */
    public static String encodeString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

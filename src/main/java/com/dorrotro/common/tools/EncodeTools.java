package com.dorrotro.common.tools;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * URL-safe base64 (the image server's token encoding).
 */
public final class EncodeTools {

    private EncodeTools() {
    }

    /**
     * The text's UTF-8 bytes in URL-safe base64.
     */
    public static String urlsafeEncode(String text) {
        return encode(text.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * A binary string (one byte a char, as AuthTools.sign gives) in URL-safe base64.
     */
    public static String urlsafeEncodeString(String binary) {
        return encode(binary.getBytes(Charset.forName("ISO-8859-1")));
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}

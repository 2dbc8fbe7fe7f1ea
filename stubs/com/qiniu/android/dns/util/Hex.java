package com.qiniu.android.dns.util;

/** Stand-in for HappyDNS's hex helper: bytes as lower-case hex text. */
public class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encodeHexString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }
}

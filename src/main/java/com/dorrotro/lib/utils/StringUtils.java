package com.dorrotro.lib.utils;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Whether the string is null or only white space. */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /** The string, or "" for null. */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}

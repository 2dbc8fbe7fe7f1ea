package com.dorrotro.lib.utils;

import java.util.regex.Pattern;

/**
 * Checks of text by pattern.
 */
public final class RegexUtils {

    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}

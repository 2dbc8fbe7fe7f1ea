package com.ixvirio.app.utils.extras;

import android.text.TextUtils;

/**
 * Argument checks that fail at once.
 */
public class Preconditions {

    public static String checkStringNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("the string is empty");
        }
        return value;
    }
}

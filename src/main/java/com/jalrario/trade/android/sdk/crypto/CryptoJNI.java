/*
 * Declares four static native methods backed by a native library loaded once when the class
 * initialises; init takes an Android Context, the other three map one string to another.
 */
package com.jalrario.trade.android.sdk.crypto;

import android.content.Context;

public class CryptoJNI {

    static {
        try {
            System.loadLibrary("ju");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static native String init(final Context context);

    public static native String encryptToServer(final String input);

    public static native String encryptToLocal(final String input);

    public static native String decryptFromJson(final String input);

}

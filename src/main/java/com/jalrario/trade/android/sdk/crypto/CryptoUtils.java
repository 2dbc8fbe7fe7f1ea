/*
 * Wraps the native crypto calls so exceptions are logged rather than propagated. The two encrypt
 * methods return an empty result when the native call throws. Decryption returns its input
 * unchanged unless the text looks like a JSON object whose first key is data.
 */
package com.jalrario.trade.android.sdk.crypto;

import android.text.TextUtils;

import com.ixvirio.app.utils.log.LogUtil;

public final class CryptoUtils {

    public static String encryptToServer(final String input) {
        // Stays empty if the native call throws, so callers receive an empty result rather than an
        // exception.
        String output = "";
        try {
            output = CryptoJNI.encryptToServer(input);
        } catch (final Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return output;
    }

    public static String encryptToLocal(final String input) {
        String output = "";
        try {
            output = CryptoJNI.encryptToLocal(input);
        } catch (final Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return output;
    }

    public static String decryptFromJson(final String input) {
        String output = input;
        LogUtil.d("decryptFromJson input = {}", input);
        // Only text that begins exactly with {"data" goes to the native decoder; null, empty or
        // any other text falls through unchanged.
        if (!TextUtils.isEmpty(input) && input.startsWith("{\"data\"")) {
            try {
                output = CryptoJNI.decryptFromJson(input);
            } catch (final Exception e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
            LogUtil.d("decryptFromJson result = {}", output);
        }
        LogUtil.d("decryptFromJson result = {}", output);
        return output;
    }
}

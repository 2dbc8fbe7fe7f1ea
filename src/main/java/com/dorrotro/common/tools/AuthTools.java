package com.dorrotro.common.tools;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the image server's token payloads.
 */
public final class AuthTools {

    private AuthTools() {
    }

    /**
     * The HMAC-SHA1 of the payload under the key, as a binary string (one byte a char); "" without
     * a key.
     */
    public static String sign(String payload, String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA1"));
            return new String(mac.doFinal(payload.getBytes(Charset.forName("UTF-8"))), Charset.forName("ISO-8859-1"));
        } catch (Exception e) {
            return "";
        }
    }
}

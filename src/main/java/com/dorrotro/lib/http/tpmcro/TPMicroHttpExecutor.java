package com.dorrotro.lib.http.tpmcro;

import com.dorrotro.lib.utils.Md5Utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The signature of a request's parameters.
 */
public class TPMicroHttpExecutor {

    /**
     * MD5 (hex) of the parameters sorted by name as "name=value" joined by "&", then the raw body, then
     * the secret.
     */
    public static String paramsSignature(RequestParams params, String secret, String rawBody) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params.asMap()).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (rawBody != null) {
            text.append(rawBody);
        }
        return Md5Utils.encrypt(text.append(secret).toString());
    }
}

package com.ixvirio.app.utils.crypto;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;

/**
 * The wrapping of the payloads that the app and its servers exchange in "encrypted" form: the JSON
 * text travels Base64-encoded under the key "encrypt_data". Answers that come unwrapped are taken
 * as they are.
 */
public final class CryptoUtils {

    public static final String ENCRYPT_DATA = "encrypt_data";

    private CryptoUtils() {
    }

    /**
     * The request's JSON wrapped for the server, as JSON text.
     */
    public static String encryptToServer(String json) {
        try {
            return new JSONObject().put(ENCRYPT_DATA, encode(json)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The JSON text of an answer's data, given as JSON text: a wrapped object, or the wrapped
     * text itself as a JSON string.
     */
    public static String decryptFromJson(String json) {
        try {
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof String) {
                return decode((String) value);
            }
            if (value instanceof JSONObject && ((JSONObject) value).has(ENCRYPT_DATA)) {
                return decode(((JSONObject) value).getString(ENCRYPT_DATA));
            }
            return json;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The answer unwrapped, or null when its wrapped content is not JSON.
     */
    public static JSONObject decryptToJson(JSONObject response) {
        if (response == null || !response.has(ENCRYPT_DATA)) {
            return response;
        }
        try {
            return new JSONObject(decode(response.getString(ENCRYPT_DATA)));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A text to keep on the device, so that it is not stored as typed: the wrapped text as a JSON
     * string, which {@link #decryptFromJson(String)} reads back.
     */
    public static String encryptToLocal(String text) {
        return text == null ? null : JSONObject.quote(encode(text));
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}

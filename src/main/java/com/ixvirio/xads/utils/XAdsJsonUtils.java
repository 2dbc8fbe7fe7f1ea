/*
 * Helpers over org.json: reading the secret field, building objects from alternating key/value
 * arguments, decrypting a Base64/AES payload into a JSONObject, and typed getters that swallow
 * JSONException and return a default. Defaults differ: decryptInt gives -1, the numeric getters
 * give 0, getBoolean gives false, and the string getters give null, except the JSONArray one,
 * which gives an empty string.
 */
package com.ixvirio.xads.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XAdsJsonUtils {
    private static final String SECRET_KEY = "secret";

    /**
     * Returns null when json is not an object or has no "secret" field; getString also converts a
     * non-string value to its text.
     */
    public static String strFromJson(String json) {
        String connectKey = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            connectKey = jsonObject.getString(SECRET_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return connectKey;
    }

    /**
     * Reads the arguments as key, value, key, value. Keys go through String.valueOf, so ("a", 1,
     * "b", true) gives {"a":1,"b":true}, and a null key becomes the key "null". Fewer than two
     * arguments gives null. The count must be even: with an odd count the last pass reads
     * objects[i + 1] past the end and throws ArrayIndexOutOfBoundsException, which is not caught.
     * A JSONException ends the loop, but the partly filled object is still returned.
     */
    public static String strFromJsonObjStr(Object... objects) {
        if (objects != null && objects.length > 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (int i = 0; i < objects.length; i = i + 2) {
                    jsonObject.put(String.valueOf(objects[i]), objects[i + 1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * Uses the same pairing with String arguments. A null key makes put throw JSONException, which
     * ends the loop and returns the pairs added so far.
     */
    public static JSONObject strFromJsonObj(String... objects) {
        if (objects != null && objects.length > 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                for (int i = 0; i < objects.length; i = i + 2) {
                    jsonObject.put(objects[i], objects[i + 1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
        return null;
    }

    /**
     * Returns null for empty data, for failed decryption, or for plaintext that is not a JSON
     * object.
     */
    public static JSONObject decryptJson(String data, String connectKey) {
        if (!TextUtils.isEmpty(data)) {
            String dataStr = XAdsEncryptUtlis.decrypt(data, connectKey);
            // decryption failed
            if (dataStr == null) {
                return null;
            }
            try {
                return new JSONObject(dataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for a null object or a missing key.
     */
    public static String decryptStr(JSONObject jsonObject, String key) {
        if (jsonObject != null) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The -1 fallback means a stored -1 cannot be told apart from a missing key.
     */
    public static int decryptInt(JSONObject jsonObject, String key) {
        if (jsonObject != null) {
            try {
                return jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Unlike decryptStr, this does not test data for null, so a null object throws
     * NullPointerException.
     */
    public static String getString(JSONObject data, String columns) {
        String str = null;
        try {
            str = data.getString(columns);
        } catch (JSONException e) {
        }
        return str;
    }

    /**
     * org.json converts numeric strings and truncates doubles here: "42" gives 42 and 3.7 gives 3;
     * anything else falls back to 0.
     */
    public static int getInt(JSONObject data, String columns) {
        int num = 0;
        try {
            num = data.getInt(columns);
        } catch (JSONException e) {
        }
        return num;
    }

    public static int getInt(JSONArray data, int columns) {
        int num = 0;
        try {
            num = data.getInt(columns);
        } catch (JSONException e) {
        }
        return num;
    }

    public static long getLong(JSONArray data, int columns) {
        long num = 0;
        try {
            num = data.getLong(columns);
        } catch (JSONException e) {
        }
        return num;
    }

    public static String getString(JSONArray data, int columns) {
        String str = "";
        try {
            str = data.getString(columns);
        } catch (JSONException e) {
        }
        return str;
    }

    /**
     * Accepts a boolean or the strings "true" and "false" in any case; anything else gives false.
     */
    public static boolean getBoolean(JSONObject data, String columns) {
        boolean boo = false;
        try {
            boo = data.getBoolean(columns);
        } catch (JSONException e) {
        }
        return boo;
    }

    public static JSONArray getJSONArray(JSONObject data, String columns) {
        JSONArray jsonArray = null;
        try {
            jsonArray = data.getJSONArray(columns);
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    /**
     * Behaves exactly like getString(JSONObject, String).
     */
    public static String getJSONString(JSONObject data, String string) {
        String str = null;
        try {
            str = data.getString(string);
        } catch (JSONException e) {
        }
        return str;
    }

    public static JSONObject getJSONObject(JSONObject data, String value) {
        JSONObject jsonObject = null;
        try {
            jsonObject = data.getJSONObject(value);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public static JSONObject getJSONObject(JSONArray data, int value) {
        JSONObject jsonObject = null;
        try {
            jsonObject = data.getJSONObject(value);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public static long getLong(JSONObject data, String value) {
        long num = 0;
        try {
            num = data.getLong(value);
        } catch (JSONException e) {
        }
        return num;
    }

    /**
     * Returns a boxed Double, and the 0.0 default is boxed too, so the result is never null.
     */
    public static Double getDouble(JSONObject data, String value) {
        Double num = 0.0;
        try {
            num = data.getDouble(value);
        } catch (JSONException e) {
        }
        return num;
    }

}

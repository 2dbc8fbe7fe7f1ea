package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for ShareSDK's PlatformDb: what a platform keeps of its signed-in user. Nobody signs in here. */
public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserGender() {
        return get("gender");
    }

    /** The kept data as JSON. */
    public String exportData() {
        return new JSONObject(values).toString();
    }

    /** Takes back data that exportData gave; anything else leaves the data as it was. */
    public void importData(String data) {
        try {
            JSONObject json = new JSONObject(data);
            Map<String, String> read = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                read.put(key, json.optString(key));
            }
            values.clear();
            values.putAll(read);
        } catch (JSONException e) {
            // not data that exportData gave
        }
    }

    /** Whether a signed-in user's token is kept. */
    public boolean isValid() {
        return getToken() != null;
    }

    public void removeAccount() {
        values.clear();
    }
}

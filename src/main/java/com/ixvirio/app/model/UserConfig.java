package com.ixvirio.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;

import java.nio.charset.StandardCharsets;

/**
 * The settings of the logged-in user (chat colour, sound modes, lock password...), in one file per
 * user. {@link PreferenceStore} and the data layer's AppConfig read the same file.
 */
public class UserConfig {

    public static final String PREFS_PRE = "user_config_";

    static SharedPreferences preferences() {
        return Ixvirio.getInstance().getSharedPreferences(PREFS_PRE + AccountManager.getAccount().getUid(),
                Context.MODE_PRIVATE);
    }

    public static void setInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /**
     * Keeps the text encoded (Base64), so that it is not stored as typed.
     */
    public static void setStringWithEncypt(String key, String value) {
        setString(key, value == null ? null
                : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /**
     * The text that {@link #setStringWithEncypt} kept, or null.
     */
    public static String getStringWithDecypt(String key) {
        String encoded = getString(key, null);
        return encoded == null ? null : new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    /**
     * The name of the shared file that keeps the accounts bound to this user.
     */
    public static String getUserBindedInfo() {
        return "user_binded_info_" + AccountManager.getAccount().getUid();
    }
}

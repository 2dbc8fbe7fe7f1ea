package com.ixvirio.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvirio.app.Ixvirio;

/**
 * The app-wide settings, shared by every user (the legacy login state lives here: "is_logined",
 * "user_id" and "token"). Writes are committed before the setter returns.
 */
public class AppSettings {

    public final static String PREFS_NAME = "app_settings";

    private static SharedPreferences settings() {
        return Ixvirio.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void setInt(String name, int value) {
        settings().edit().putInt(name, value).commit();
    }

    public static synchronized int getInt(String name, int defaultValue) {
        return settings().getInt(name, defaultValue);
    }

    public static synchronized void setString(String name, String value) {
        settings().edit().putString(name, value).commit();
    }

    public static synchronized String getString(String name, String defaultValue) {
        return settings().getString(name, defaultValue);
    }

    public static synchronized void setBoolean(String name, boolean value) {
        settings().edit().putBoolean(name, value).commit();
    }

    public static synchronized boolean getBoolean(String name, boolean defaultValue) {
        return settings().getBoolean(name, defaultValue);
    }

    public static synchronized void remove(String name) {
        settings().edit().remove(name).commit();
    }

    /**
     * Forgets the logged-in user: the login flag, the user id and the token.
     */
    public static synchronized void setLogout() {
        settings().edit().remove("is_logined").remove("user_id").remove("token").commit();
    }
}

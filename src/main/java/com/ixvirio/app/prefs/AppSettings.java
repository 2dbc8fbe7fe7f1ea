package com.ixvirio.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;

/**
 * The app-wide settings, shared by every user (the legacy login state lives here: "is_logined",
 * "user_id" and "token"; the app's sign-in keeps them on the account, which answers them when
 * nothing is stored under those names). Writes are committed before the setter returns.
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
        if ("user_id".equals(name) && !settings().contains(name) && AccountManager.isLogin()) {
            return AccountManager.getAccount().getUid();
        }
        return settings().getInt(name, defaultValue);
    }

    public static synchronized void setString(String name, String value) {
        settings().edit().putString(name, value).commit();
    }

    public static synchronized String getString(String name, String defaultValue) {
        if ("token".equals(name) && !settings().contains(name) && AccountManager.isLogin()) {
            return AccountManager.getAccount().getAccessToken();
        }
        return settings().getString(name, defaultValue);
    }

    public static synchronized void setBoolean(String name, boolean value) {
        settings().edit().putBoolean(name, value).commit();
    }

    public static synchronized boolean getBoolean(String name, boolean defaultValue) {
        if ("is_logined".equals(name) && !settings().contains(name) && AccountManager.isLogin()) {
            return true;
        }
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

package com.dorrotro.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file of the app ("spUtils" by default), by name.
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, float value) {
        put(key, value, false);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    /** Puts the value, written at once when commit is true, else in the background. */
    public void put(String key, String value, boolean commit) {
        save(sp.edit().putString(key, value), commit);
    }

    public void put(String key, int value, boolean commit) {
        save(sp.edit().putInt(key, value), commit);
    }

    public void put(String key, long value, boolean commit) {
        save(sp.edit().putLong(key, value), commit);
    }

    public void put(String key, float value, boolean commit) {
        save(sp.edit().putFloat(key, value), commit);
    }

    public void put(String key, boolean value, boolean commit) {
        save(sp.edit().putBoolean(key, value), commit);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        remove(key, false);
    }

    /** Removes the key, at once when commit is true, else in the background. */
    public void remove(String key, boolean commit) {
        save(sp.edit().remove(key), commit);
    }

    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}

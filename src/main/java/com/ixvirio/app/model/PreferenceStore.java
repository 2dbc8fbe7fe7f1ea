package com.ixvirio.app.model;

/**
 * The user's settings read and written by key; the same file as {@link UserConfig}.
 */
public class PreferenceStore {

    /**
     * The value kept under the key, of whatever type, or null.
     */
    public static Object get(String key) {
        return UserConfig.preferences().getAll().get(key);
    }

    /**
     * The value kept under the key, or the default when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return UserConfig.preferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return UserConfig.preferences().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return UserConfig.preferences().getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return UserConfig.preferences().getString(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        UserConfig.preferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        UserConfig.preferences().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        UserConfig.preferences().edit().remove(key).apply();
    }
}

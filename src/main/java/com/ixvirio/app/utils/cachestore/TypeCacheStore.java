package com.ixvirio.app.utils.cachestore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store of typed values kept in one preference file. A value saved with a lifetime is read
 * as absent (the default) once that lifetime has passed.
 */
public class TypeCacheStore {

    private static final String EXPIRE_SUFFIX = "@expire_at";

    private final SharedPreferences mPreferences;

    public TypeCacheStore(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    public void save(String key, int value) {
        mPreferences.edit().putInt(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    /**
     * Saves a value that counts for the given number of milliseconds only (0: always).
     */
    public void save(String key, int value, int lifeMillis) {
        mPreferences.edit().putInt(key, value).putLong(key + EXPIRE_SUFFIX, expireAt(lifeMillis)).apply();
    }

    public void save(String key, boolean value, int lifeMillis) {
        mPreferences.edit().putBoolean(key, value).putLong(key + EXPIRE_SUFFIX, expireAt(lifeMillis)).apply();
    }

    public void save(String key, String value, int lifeMillis) {
        mPreferences.edit().putString(key, value).putLong(key + EXPIRE_SUFFIX, expireAt(lifeMillis)).apply();
    }

    private static long expireAt(int lifeMillis) {
        return lifeMillis > 0 ? System.currentTimeMillis() + lifeMillis : 0;
    }

    public void save(String key, long value) {
        mPreferences.edit().putLong(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    public void save(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).remove(key + EXPIRE_SUFFIX).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return isAlive(key) ? mPreferences.getString(key, defaultValue) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return isAlive(key) ? mPreferences.getInt(key, defaultValue) : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return isAlive(key) ? mPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return isAlive(key) ? mPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * The text saved under the key, or null when there is none or it has expired.
     */
    public Cache getCache(String key) {
        String content = getString(key);
        return content == null ? null : new Cache(content, mPreferences.getLong(key + EXPIRE_SUFFIX, 0));
    }

    public void delete(String key) {
        mPreferences.edit().remove(key).remove(key + EXPIRE_SUFFIX).apply();
    }

    private boolean isAlive(String key) {
        long expireAt = mPreferences.getLong(key + EXPIRE_SUFFIX, 0);
        if (expireAt > 0 && System.currentTimeMillis() > expireAt) {
            delete(key);
            return false;
        }
        return true;
    }
}

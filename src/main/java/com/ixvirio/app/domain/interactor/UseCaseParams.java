package com.ixvirio.app.domain.interactor;

import java.util.HashMap;
import java.util.Map;

/**
 * Named parameters handed to {@link UseCase#execute}. A missing key reads as the type's default.
 */
public class UseCaseParams {

    private final Map<String, Object> mParams = new HashMap<>();

    public void setInt(String key, int value) {
        mParams.put(key, value);
    }

    public void setLong(String key, long value) {
        mParams.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        mParams.put(key, value);
    }

    public void setString(String key, String value) {
        mParams.put(key, value);
    }

    public void setObject(String key, Object value) {
        mParams.put(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = mParams.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Object value = mParams.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = mParams.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key) {
        Object value = mParams.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Object getObject(String key) {
        return mParams.get(key);
    }

    @Override
    public String toString() {
        return "UseCaseParams" + mParams;
    }
}

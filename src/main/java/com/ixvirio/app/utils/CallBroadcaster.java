package com.ixvirio.app.utils;

import android.content.Intent;
import android.os.Bundle;

/**
 * Carries a call's state (an enum constant) in an intent or a saved state, as its ordinal.
 */
public class CallBroadcaster<E extends Enum<E>> {
    private final Class<E> type;
    private final E value;

    private CallBroadcaster(Class<E> type, E value) {
        this.type = type;
        this.value = value;
    }

    public static <E extends Enum<E>> CallBroadcaster<E> forType(Class<E> type) {
        return new CallBroadcaster<>(type, null);
    }

    public static <E extends Enum<E>> CallBroadcaster<E> forValue(E value) {
        return new CallBroadcaster<>(value == null ? null : value.getDeclaringClass(), value);
    }

    public static <E extends Enum<E>> CallBroadcaster<E> create(E value) {
        return forValue(value);
    }

    /**
     * The state under the key; null when the intent holds none.
     */
    public E read(Intent intent, String key) {
        int ordinal = intent.getIntExtra(key, -1);
        return ordinal < 0 ? null : type.getEnumConstants()[ordinal];
    }

    public void write(Bundle bundle, String key) {
        if (value != null) {
            bundle.putInt(key, value.ordinal());
        }
    }

    public void put(Intent intent, String key) {
        if (value != null) {
            intent.putExtra(key, value.ordinal());
        }
    }

    public void writeTo(Intent intent, String key) {
        put(intent, key);
    }
}

package com.dorrotro.common.event;

import android.content.Context;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The user clears the app's caches.
 */
public interface CacheEvent extends IEvent {

    void onClearMemory(Context context);

    void onClearDisk(Context context);
}

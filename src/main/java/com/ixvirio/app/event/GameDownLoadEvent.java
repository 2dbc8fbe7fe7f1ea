package com.ixvirio.app.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Listener contract for a game download event; each listener receives the Activity passed in.
 */
public interface GameDownLoadEvent extends IEvent {
    void onGameDownLoad(Activity activity);
}

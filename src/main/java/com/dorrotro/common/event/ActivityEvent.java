package com.dorrotro.common.event;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * What the app's base screens tell of themselves besides the platform's lifecycle callbacks.
 */
public interface ActivityEvent extends IEvent {

    /**
     * The screen's content view is made, before it is attached to the window.
     */
    void onActivityViewCreated(Activity activity, View view);

    void onNewIntent(Activity activity, Intent intent);
}

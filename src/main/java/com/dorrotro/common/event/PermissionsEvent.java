package com.dorrotro.common.event;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The answer to a permission request made through the base screens.
 */
public interface PermissionsEvent extends IEvent {

    void onPermissionAllow(Activity activity, String[] permissions);

    void onPermissionDenied(Activity activity, String[] permissions);

    void onPermissionDeniedAndNeverAsk(Activity activity, String[] permissions);
}

package com.dorrotro.app.event;

import android.app.Activity;

import com.dorrotro.common.event.PermissionsEvent;
import com.dorrotro.common.util.PermissionAlerterUtils;

/**
 * Once the user has answered a permission request, the banner that explained why it was asked
 * (PermissionAlerterUtils.showAlert) goes away, whatever the answer.
 */
public class PermissionsEventImpl implements PermissionsEvent {

    @Override
    public void onPermissionAllow(Activity activity, String[] permissions) {
        PermissionAlerterUtils.dismiss();
    }

    @Override
    public void onPermissionDenied(Activity activity, String[] permissions) {
        PermissionAlerterUtils.dismiss();
    }

    @Override
    public void onPermissionDeniedAndNeverAsk(Activity activity, String[] permissions) {
        PermissionAlerterUtils.dismiss();
    }
}

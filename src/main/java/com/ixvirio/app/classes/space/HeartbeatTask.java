package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.net.space.SpaceHttpRequest;

/**
 * The owner's menu: the couple photo goes back to the default one.
 */
class HeartbeatTask implements View.OnClickListener {
    private final SpaceActivity activity;

    HeartbeatTask(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        new SpaceHttpRequest(new RestoreCouplePhotoCallback(activity)).restoreCouplePhoto();
    }
}

package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.net.space.SpaceHttpRequest;

/**
 * The owner's menu: loads the share texts again from the server.
 */
class HangupTask implements View.OnClickListener {
    private final SpaceActivity activity;

    HangupTask(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        SpaceActivity.shareContent = null;
        new SpaceHttpRequest(new ShareContentCallback(activity, activity)).requestShareContent();
    }
}

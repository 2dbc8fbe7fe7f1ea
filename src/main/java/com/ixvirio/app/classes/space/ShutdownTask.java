package com.ixvirio.app.classes.space;

import android.view.View;

/**
 * The owner's menu: uploads a new couple photo.
 */
class ShutdownTask implements View.OnClickListener {
    private final SpaceActivity activity;

    ShutdownTask(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        activity.coupleInfoView.onUploadClick();
    }
}

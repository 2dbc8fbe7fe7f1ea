package com.ixvirio.app.classes.space;

import android.view.View;

/**
 * The owner's menu: edits the space's photos (delete).
 */
class PolicyTask implements View.OnClickListener {
    private final SpaceActivity activity;

    PolicyTask(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissMenu();
        activity.photosView.onEditClick();
    }
}

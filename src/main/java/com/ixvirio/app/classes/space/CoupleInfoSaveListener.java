package com.ixvirio.app.classes.space;

import android.view.View;

/**
 * A visitor's comment button: opens the reply input.
 */
class CoupleInfoSaveListener implements View.OnClickListener {
    private final SpaceActivity activity;

    CoupleInfoSaveListener(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyFragment();
    }
}

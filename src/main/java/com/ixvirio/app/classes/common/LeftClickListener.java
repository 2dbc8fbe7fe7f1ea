package com.ixvirio.app.classes.common;

import android.view.View;

/**
 * The top bar's left button: leaves the screen as back does.
 */
class LeftClickListener implements View.OnClickListener {
    private final TopbarActivity activity;

    LeftClickListener(TopbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}

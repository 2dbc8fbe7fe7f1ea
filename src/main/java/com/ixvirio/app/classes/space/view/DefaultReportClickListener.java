package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * A comment's report button: asks why, then reports it.
 */
class DefaultReportClickListener implements View.OnClickListener {
    private final CommentItemView view;

    DefaultReportClickListener(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.stopLoading();
        new HeartbeatTask(v.getContext(), view).show();
    }
}

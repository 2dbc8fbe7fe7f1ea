package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * The report button of a comment just written: asks why, then reports it.
 */
class ReportClickListener implements View.OnClickListener {
    private final CommentItemView view;

    ReportClickListener(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.stopLoading();
        new HeartbeatTask(v.getContext(), view).show();
    }
}

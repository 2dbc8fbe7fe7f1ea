package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * A visitor's tap on a comment: shows or hides its report button.
 */
class ReplyContentClickListener implements View.OnClickListener {
    private final CommentItemView view;

    ReplyContentClickListener(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.refreshing) {
            view.stopLoading();
        } else {
            view.startLoading();
        }
    }
}

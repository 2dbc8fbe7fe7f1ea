package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * A tap on a comment that can only be replied to: shows or hides its button.
 */
class ContentOnlyClickListener implements View.OnClickListener {
    private final CommentItemView view;

    ContentOnlyClickListener(CommentItemView view) {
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

package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * A tap on a comment just written: shows or hides its buttons.
 */
class ContentClickListener implements View.OnClickListener {
    private final CommentItemView view;

    ContentClickListener(CommentItemView view) {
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

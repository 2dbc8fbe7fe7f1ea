package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * The owner's tap on a comment: shows or hides its buttons.
 */
class OwnerContentClickListener implements View.OnClickListener {
    private final CommentItemView view;

    OwnerContentClickListener(CommentItemView view) {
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

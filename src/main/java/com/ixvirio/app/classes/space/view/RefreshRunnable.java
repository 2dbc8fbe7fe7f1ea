package com.ixvirio.app.classes.space.view;

import android.view.View;

/**
 * Shows the comment's buttons at once.
 */
class RefreshRunnable implements Runnable {
    private final CommentItemView view;

    RefreshRunnable(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}

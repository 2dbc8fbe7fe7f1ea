package com.ixvirio.app.classes.space.view;

/**
 * Slides the comment back over its buttons.
 */
class StopLoadingRunnable implements Runnable {
    private final CommentItemView view;

    StopLoadingRunnable(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollView.smoothScrollTo(0, 0);
    }
}

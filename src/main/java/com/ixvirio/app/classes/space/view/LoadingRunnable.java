package com.ixvirio.app.classes.space.view;

/**
 * Slides the comment to show its buttons.
 */
class LoadingRunnable implements Runnable {
    private final CommentItemView view;

    LoadingRunnable(CommentItemView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollView.smoothScrollTo(view.scrollView.getChildAt(0).getWidth(), 0);
    }
}

package com.ixvirio.app.domain.interactor;

/**
 * A subscriber that the app's error handler asks before showing a server error: showCustomDialog
 * false keeps the error silent, and a tag names the screen the request belongs to, so an error is
 * shown only over that screen.
 */
public class CustomSubscriber<T> extends DefaultSubscriber<T> {

    private Object tag;

    public CustomSubscriber() {
    }

    public CustomSubscriber(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * True by default: the handler shows the error itself.
     */
    public boolean showCustomDialog() {
        return true;
    }
}

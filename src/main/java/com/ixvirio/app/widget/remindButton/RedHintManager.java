package com.ixvirio.app.widget.remindButton;

/**
 * The red dots ("new") of the app's modules for the signed-in user, one manager at a time. It is
 * released when the account or the couple changes, so that the next user's dots are read afresh.
 */
public class RedHintManager {

    private static RedHintManager sInstance;

    public static synchronized RedHintManager getInstance() {
        if (sInstance == null) {
            sInstance = new RedHintManager();
        }
        return sInstance;
    }

    public static synchronized void release() {
        sInstance = null;
    }
}

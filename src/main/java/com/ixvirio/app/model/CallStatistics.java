package com.ixvirio.app.model;

import com.ixvirio.app.prefs.AppSettings;

/**
 * What a sign-in and the free call remember between screens: the email last signed in with.
 * Reset when the call's service ends, as the user's other state is.
 */
public class CallStatistics {
    private static CallStatistics instance;
    private String lastEmail;

    public static synchronized CallStatistics getInstance() {
        if (instance == null) {
            instance = new CallStatistics();
            instance.lastEmail = AppSettings.getString("last_login_email", "");
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public String getLastEmail() {
        return lastEmail;
    }
}

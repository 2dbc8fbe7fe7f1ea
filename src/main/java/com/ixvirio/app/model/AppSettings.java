package com.ixvirio.app.model;

/**
 * The app-wide settings under the model package: the same store as
 * {@link com.ixvirio.app.prefs.AppSettings}.
 */
public class AppSettings extends com.ixvirio.app.prefs.AppSettings {

    /**
     * Removes the login state that the earlier login flow kept.
     */
    public static void removeOldSettings() {
        setLogout();
    }
}

package com.ixvirio.app.model;

import com.ixvirio.app.prefs.AppSettings;

/**
 * Settings that the server's configuration gives, as the app last stored them: the help page's
 * address, empty when none was given.
 */
public class ConfigCenter {

    public static String getHelpPage() {
        return AppSettings.getString("help_page", "");
    }
}

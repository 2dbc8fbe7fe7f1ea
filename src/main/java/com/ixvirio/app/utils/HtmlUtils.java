package com.ixvirio.app.utils;

import com.ixvirio.app.prefs.AppSettings;

/**
 * Helpers of the older screens for the texts they show.
 */
public class HtmlUtils {

    /**
     * The language picked in the settings: 0 follows the device, 1 to 5 a fixed one.
     */
    public static int getLanguagePosition() {
        return AppSettings.getInt("language_position", 0);
    }
}

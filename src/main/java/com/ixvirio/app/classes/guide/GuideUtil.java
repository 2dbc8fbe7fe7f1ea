/*
 * Reads the "first_in_home_connect" user flag, which counts as true until it is first stored.
 */
package com.ixvirio.app.classes.guide;

import com.ixvirio.app.model.UserConfig;

public class GuideUtil {

    public static boolean isFirsIntHome() {
        return UserConfig.getBoolean("first_in_home_connect", true);
    }
}

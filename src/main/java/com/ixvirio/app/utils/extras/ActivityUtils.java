package com.ixvirio.app.utils.extras;

import android.app.Activity;

/**
 * What a screen does on its way out.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Closes the soft keyboard, which would otherwise stay over the screen below.
     */
    public static void beforeFinish(Activity activity) {
        KeyboardUtils.closeSoftKeyboard(activity);
    }
}

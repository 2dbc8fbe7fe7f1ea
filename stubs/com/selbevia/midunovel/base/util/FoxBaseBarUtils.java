package com.selbevia.midunovel.base.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/** Stand-in for the Fox ad SDK's status bar helper. */
public class FoxBaseBarUtils {
    public static boolean isStatusBarVisible(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** The status bar's height, in pixels, as the system gives it. */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : system.getDimensionPixelSize(id);
    }
}

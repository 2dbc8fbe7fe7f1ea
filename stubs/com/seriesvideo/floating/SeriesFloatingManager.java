package com.seriesvideo.floating;

import android.app.Activity;

/**
 * Stand-in for the short drama floating player's manager. The drama SDK behind it is not run here
 * (see the com.bytedance.android.dy stand-ins), so there is never a player to float over an activity.
 */
public class SeriesFloatingManager {
    private static final SeriesFloatingManager INSTANCE = new SeriesFloatingManager();

    public static SeriesFloatingManager get() {
        return INSTANCE;
    }

    public SeriesFloatingManager attach(Activity activity) {
        return this;
    }
}

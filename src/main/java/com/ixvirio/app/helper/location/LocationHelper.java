/*
 * Picks one of two location backends by comparing the running API level with SDK_INT. At or above
 * it, calls go to DefaultLocationHelper; below it, they go to BaiduLocationHelper. The constructor
 * creates the chosen backend's singleton up front, and each public method forwards to that
 * singleton.
 */
package com.ixvirio.app.helper.location;

import com.ixvirio.app.Ixvirio;

public class LocationHelper {
    private static final int SDK_INT = 1000;
    private static LocationHelper instance = null;

    private LocationHelper() {
        if (android.os.Build.VERSION.SDK_INT >= SDK_INT) {
            DefaultLocationHelper.getInstance();
        } else {
            BaiduLocationHelper.getInstance();
        }
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                instance = new LocationHelper();
            }
        }
        return instance;
    }

    public void start() {
        if (android.os.Build.VERSION.SDK_INT >= SDK_INT) {
            // A null response makes the default backend only refresh its cached coordinates, and
            // nothing is reported back.
            DefaultLocationHelper.getInstance().getLocation(Ixvirio.getInstance(), null);
        } else {
            BaiduLocationHelper.getInstance().start();
        }
    }

    public void getLocation(LocationResponse response) {
        if (android.os.Build.VERSION.SDK_INT >= SDK_INT) {
            DefaultLocationHelper.getInstance().getLocation(Ixvirio.getInstance(), response);
        } else {
            BaiduLocationHelper.getInstance().getLocation(response);
        }
    }

    public void destroy() {
        if (android.os.Build.VERSION.SDK_INT >= SDK_INT) {
            // On the default path this only cancels the timer and listeners. The Baidu path
            // destroys its map manager.
            DefaultLocationHelper.getInstance().cancel();
        } else {
            BaiduLocationHelper.getInstance().destroy();
        }
    }

}

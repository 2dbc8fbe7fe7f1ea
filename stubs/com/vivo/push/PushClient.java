package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

/**
 * Stand-in for the vivo push client, a push service that is not run here: the device does not
 * support it, and every request fails.
 */
public class PushClient {
    /** The state or code of the failures that this stand-in reports. */
    public static final int NOT_SUPPORTED = 101;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void checkManifest() throws VivoPushException {
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize(PushConfig config) throws VivoPushException {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(NOT_SUPPORTED);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }
}

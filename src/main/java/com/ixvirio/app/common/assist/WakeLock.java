package com.ixvirio.app.common.assist;

import android.content.Context;
import android.os.PowerManager;

/**
 * Turns the screen off while something is near the proximity sensor (the phone at the ear) and on
 * again, through the power manager's proximity wake lock.
 */
public class WakeLock {

    private final PowerManager.WakeLock mProximityLock;

    public WakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mProximityLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, tag);
        mProximityLock.setReferenceCounted(false);
    }

    public void turnScreenOff() {
        if (!mProximityLock.isHeld()) {
            mProximityLock.acquire();
        }
    }

    public void turnScreenOn() {
        if (mProximityLock.isHeld()) {
            mProximityLock.release();
        }
    }

    public boolean isScreenOn() {
        return !mProximityLock.isHeld();
    }

    public void release() {
        turnScreenOn();
    }
}

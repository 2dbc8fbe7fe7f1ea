package com.ixvirio.app.utils.extras;

import android.os.SystemClock;
import android.view.View;

/**
 * Helpers of views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A click listener that takes a click only when the last one is at least half a second old,
     * so a double tap does not run an action twice.
     */
    public abstract static class NoDoubleClickListener implements View.OnClickListener {
        private static final long MIN_CLICK_INTERVAL = 500;
        private long mLastClickTime;

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
                mLastClickTime = now;
                onNoDoubleClick(v);
            }
        }

        protected abstract void onNoDoubleClick(View v);
    }
}

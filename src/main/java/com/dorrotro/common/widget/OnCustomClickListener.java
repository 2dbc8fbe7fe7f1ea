package com.dorrotro.common.widget;

import android.view.View;

/**
 * A click listener that ignores a second click on the same view within a short time.
 */
public abstract class OnCustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500L;
    private long lastClickTime = 0L;
    private int lastViewId = View.NO_ID;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (v.getId() == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastViewId = v.getId();
        lastClickTime = now;
        onCustomClick(v);
    }

    public abstract void onCustomClick(View v);
}

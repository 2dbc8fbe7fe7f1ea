package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Alerter library (not served by any registry): a banner made from a layout,
 * shown across the top of an activity for a set time. One banner shows at a time.
 */
public final class Alerter {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static WeakReference<Alerter> current;

    private final WeakReference<Activity> activity;
    private final FrameLayout container;
    private long duration = 3000L;
    private final Runnable hider = new Runnable() {
        @Override
        public void run() {
            remove();
        }
    };

    private Alerter(Activity activity, int layoutId) {
        this.activity = new WeakReference<>(activity);
        container = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(layoutId, container, true);
    }

    public static Alerter create(Activity activity, int layoutId) {
        return new Alerter(activity, layoutId);
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        container.setBackgroundResource(colorRes);
        return this;
    }

    public Alerter enableClickAnimation(boolean enable) {
        return this;
    }

    public Alerter setDuration(long millis) {
        duration = millis;
        return this;
    }

    public View getLayoutContainer() {
        return container;
    }

    public Alerter show() {
        Activity host = activity.get();
        if (host == null) {
            return this;
        }
        hide();
        ViewGroup decor = (ViewGroup) host.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        current = new WeakReference<>(this);
        HANDLER.postDelayed(hider, duration);
        return this;
    }

    public static boolean isShowing() {
        Alerter alerter = current == null ? null : current.get();
        return alerter != null && alerter.container.getParent() != null;
    }

    public static void hide() {
        Alerter alerter = current == null ? null : current.get();
        if (alerter != null) {
            alerter.remove();
        }
    }

    private void remove() {
        HANDLER.removeCallbacks(hider);
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        if (current != null && current.get() == this) {
            current = null;
        }
    }
}

package com.ixvirio.app.widget;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Starts a loading animation once it is on screen (posted after the drawable is set); nothing
 * happens when its view is gone by then.
 */
public class ProgressAnimRunner implements Runnable {
    private final WeakReference<View> view;
    private final AnimationDrawable anim;

    public ProgressAnimRunner(View view, AnimationDrawable anim) {
        this.view = new WeakReference<>(view);
        this.anim = anim;
    }

    @Override
    public void run() {
        if (view.get() != null && anim != null) {
            anim.start();
        }
    }
}

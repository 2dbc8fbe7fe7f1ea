package com.dorrotro.lib.ui.util;

import android.view.animation.Animation;

/**
 * Listeners of the app's view animations.
 */
public class AnimationManager {

    /** Told when a text view's animation starts and ends. */
    public interface TextViewAnimationListener {
        void onAnimationStart(Animation animation);

        void onAnimationEnd(Animation animation);
    }
}

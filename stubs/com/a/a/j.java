package com.a.a;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Stand-in for the renamed copy of NineOldAndroids' ObjectAnimator (com.a.a.j) that some screens
 * were built against: a(target, property, values) makes a float animator and a() starts it. It
 * hands on to the served NineOldAndroids.
 */
public final class j {
    private final ObjectAnimator animator;

    private j(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static j a(Object target, String propertyName, float[] values) {
        return new j(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public void a() {
        animator.start();
    }
}

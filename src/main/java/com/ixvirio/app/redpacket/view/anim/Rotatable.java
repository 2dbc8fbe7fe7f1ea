package com.ixvirio.app.redpacket.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Turns a view round an axis (0 the X axis, 1 the Y axis, 2 both) in 3D, the given number of times,
 * and tells its listener each step's pitch and yaw and the end of the turn. The builder's direction
 * is that of a drag, which this spin does not take.
 */
public class Rotatable {
    public static final int ROTATE_X = 0;
    public static final int ROTATE_Y = 1;
    public static final int ROTATE_BOTH = 2;

    public interface RotationListener {
        void onRotationChanged(float pitch, float yaw);

        void onAnimalEnd();
    }

    private final View view;
    private final int rotationCount;
    private final RotationListener listener;

    private Rotatable(Builder builder) {
        this.view = builder.view;
        this.rotationCount = Math.max(1, builder.rotationCount);
        this.listener = builder.listener;
    }

    /** Turns the view by degrees round the axis, rotationCount times, each turn taking duration ms. */
    public void rotate(final int axis, final float degrees, int duration) {
        final float startX = view.getRotationX();
        final float startY = view.getRotationY();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, degrees * rotationCount);
        animator.setDuration((long) duration * rotationCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (axis == ROTATE_X || axis == ROTATE_BOTH) {
                view.setRotationX(startX + value);
            }
            if (axis == ROTATE_Y || axis == ROTATE_BOTH) {
                view.setRotationY(startY + value);
            }
            if (listener != null) {
                listener.onRotationChanged(view.getRotationX(), view.getRotationY());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimalEnd();
                }
            }
        });
        animator.start();
    }

    public static class Builder {
        private final View view;
        private int direction;
        private int rotationCount = 1;
        private RotationListener listener;

        public Builder(View view) {
            this.view = view;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder rotationCount(int rotationCount) {
            this.rotationCount = rotationCount;
            return this;
        }

        public Builder listener(RotationListener listener) {
            this.listener = listener;
            return this;
        }

        public Rotatable build() {
            return new Rotatable(this);
        }
    }
}

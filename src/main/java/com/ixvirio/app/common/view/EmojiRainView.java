package com.ixvirio.app.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A rain of one emoji over the chat: copies of the image fall from above the view to below it, each
 * at its own place, size and speed, for a few seconds.
 */
public class EmojiRainView extends View {

    private static final int DROP_COUNT = 24;
    private static final long DURATION = 4000;

    private final Random mRandom = new Random();
    private final List<float[]> mDrops = new ArrayList<>();
    private Drawable mEmoji;
    private ValueAnimator mAnimator;
    private float mProgress;

    public EmojiRainView(Context context) {
        super(context);
    }

    public EmojiRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiRainView setEmoji(int resId) {
        mEmoji = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public void startDropping() {
        stopDropping();
        if (mEmoji == null) {
            return;
        }
        mDrops.clear();
        for (int i = 0; i < DROP_COUNT; i++) {
            // x (0-1 of the width), size in px, speed factor, start delay (0-1 of the time)
            mDrops.add(new float[]{mRandom.nextFloat(), 60 + mRandom.nextInt(60), 1f + mRandom.nextFloat(), mRandom.nextFloat() * 0.5f});
        }
        setVisibility(VISIBLE);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDrops.clear();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopDropping() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mDrops.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mEmoji == null) {
            return;
        }
        for (float[] drop : mDrops) {
            float t = (mProgress - drop[3]) * drop[2];
            if (t < 0) {
                continue;
            }
            int size = (int) drop[1];
            int left = (int) (drop[0] * (getWidth() - size));
            int top = (int) (-size + t * (getHeight() + size));
            mEmoji.setBounds(left, top, left + size, top + size);
            mEmoji.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDropping();
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a round progress control: a translucent halo, a gradient-filled centre disc, and an arc
 * that sweeps clockwise from the top as time passes. startAnimator runs two ValueAnimators: a
 * 100ms halo expansion, then a countdown arc lasting mTotalSeconds. Both write ratios that onDraw
 * reads. The arc listener reports each new elapsed second to the callback and stops both animators
 * when the total is reached. stopAnimator and reset drop the animators so the next start rebuilds
 * them.
 */
package com.ixvirio.app.social.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MyRippleWidthProgressView extends ConstraintLayout {
    private Paint mPaint;
    private Paint mCenterPaint;
    /**
     * Halo expansion from 0 to 1; the halo radius grows by mRatio * paddingLeft beyond the base
     * radius.
     */
    float mRatio = 0;
    /**
     * Elapsed fraction of the countdown; the arc sweep is mArcRatio * 360 degrees.
     */
    float mArcRatio = 0;
    private ValueAnimator animator;
    private ValueAnimator mArcAnimator;
    /**
     * Read only when mArcAnimator is created, so it must be set before startAnimator or after
     * stopAnimator/reset to take effect.
     */
    private int mTotalSeconds = 180; //总时长，默认180秒
    LinearGradient linearGradient;

    private Paint mArcPaint;
    private RectF rectf;
    private int mArcWidth;
    private ValueCallback<Integer> mProgressCallback;
    /**
     * Last second passed to the callback, so each whole second is reported once rather than on
     * every frame.
     */
    int prePlayTime = -1;

    public MyRippleWidthProgressView(Context context) {
        super(context);
        initPaint(context);
    }

    public MyRippleWidthProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public MyRippleWidthProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    private void initPaint(Context context) {
        setWillNotDraw(false);//让ViewGroup执行onDraw
        mPaint = new Paint();
        mPaint.setColor(Color.argb(51, 255, 104, 154));
        mPaint.setStyle(Paint.Style.FILL);//填充
        mPaint.setAntiAlias(true);

        mCenterPaint = new Paint();
        mCenterPaint.setColor(Color.argb(255, 255, 137, 96));
        mCenterPaint.setStyle(Paint.Style.FILL);//填充
        mCenterPaint.setAntiAlias(true);

        mArcWidth = dipToPx(context, 2);
        mArcPaint = new Paint();
        mArcPaint.setColor(Color.argb(255, 255, 104, 154));
        mArcPaint.setStyle(Paint.Style.STROKE);//只描边
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(mArcWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The arc bounds are built once from the size at first draw. They are inset by the stroke
        // width so the stroke stays inside the view.
        if (rectf == null) {
            rectf = new RectF();
            rectf.set(mArcWidth, mArcWidth, getWidth() - mArcWidth, getHeight() - mArcWidth);
        }
        // Base radius is half the content width and the centre disc uses three quarters of it. For
        // example, width 200 with 20px padding on each side gives radius 80 and centreRadius 60.
        int radius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerRadius  = radius * 3/ 4;
        if (linearGradient == null) {
            // The gradient runs from the disc's bottom-left to its right middle and is cached on
            // the paint after the first draw.
            linearGradient = new LinearGradient(getWidth() / 2 - centerRadius, getHeight() / 2 + centerRadius, getWidth() / 2 + centerRadius, getHeight() / 2, Color.rgb(255, 98, 166), Color.rgb(255, 137, 96), Shader.TileMode.MIRROR);
            mCenterPaint.setShader(linearGradient);
        }

        // The halo is drawn first, then the disc over it. With paddingLeft 20 and mRatio 0.5 the
        // halo radius is 80 + 10 = 90.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + getPaddingLeft() * mRatio, mPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, centerRadius, mCenterPaint);

        // -90 degrees is the top; a positive sweep goes clockwise without connecting to the
        // centre.
        canvas.drawArc(rectf, -90f, mArcRatio * 360f, false, mArcPaint);

        canvas.restore();
        super.onDraw(canvas);
    }


    public void startAnimator() {
        // An existing halo animator is reused, and start() replays it from 0.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mRatio = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });

        }
        animator.start();

        if (mArcAnimator == null) {
            mArcAnimator = ValueAnimator.ofFloat(0, 1);
            // Duration in ms from the total seconds; 180 gives a three-minute sweep.
            mArcAnimator.setDuration(mTotalSeconds * 1000);
            mArcAnimator.setInterpolator(new LinearInterpolator());
            mArcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mArcRatio = (float) animation.getAnimatedValue();
                    invalidate();
                    // Whole seconds elapsed; the callback and the stop check run only when this
                    // value changes.
                    int playTime = (int) (animation.getCurrentPlayTime() / 1000);
                    if (playTime != prePlayTime) {
                        if (mProgressCallback != null) {
                            mProgressCallback.onReceiveValue(playTime);
                            prePlayTime = playTime;
                        }
                        // Once the elapsed seconds reach the total, both animators are cancelled
                        // and nulled.
                        if (playTime == mTotalSeconds) {
                            stopAnimator();
                        }
                    }
                }
            });
        }
        // The 100ms delay matches the halo animation, so the arc starts once the halo has
        // expanded.
        mArcAnimator.setStartDelay(100);
        mArcAnimator.start();
    }

    /**
     * Nulling the animators forces startAnimator to rebuild them, which picks up a new
     * mTotalSeconds. The ratios are left as they are, so the last frame stays drawn.
     */
    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        if (mArcAnimator != null) {
            mArcAnimator.cancel();
            mArcAnimator = null;
        }
    }

    public void reset() {
        // Stopping first keeps a running listener from overwriting the zeroed ratios.
        stopAnimator();
        mRatio = 0;
        mArcRatio = 0;
        invalidate();
    }

    private static int dipToPx(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dipValue * metrics.density + 0.5f);
    }

    public void setTotalSeconds(int count) {
        mTotalSeconds = count;
    }

    public void setProgressCallback(ValueCallback<Integer> callback) {
        mProgressCallback = callback;
    }
}

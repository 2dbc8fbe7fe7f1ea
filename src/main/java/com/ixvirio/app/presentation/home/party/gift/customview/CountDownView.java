/*
 * Draws a countdown ring: a full background circle plus an arc that shrinks as a ValueAnimator
 * runs from 0 to 100 over mCountdownTime seconds. The listener is told when the value reaches 100.
 * Colours, ring width and duration (20 seconds by default) come from XML attributes.
 * startCountDown builds a new animator each call, so a restart is stopCountDown followed by
 * startCountDown, as ComboView does.
 */
package com.ixvirio.app.presentation.home.party.gift.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixvirio.app.R;

/**
 * 倒计时控件
 **/

public class CountDownView extends View {

    private Paint mPaint;
    private Paint mBgPaint;
    private int mWidth, mHeight;
    private float mCurrentProgress, mRingWidth;
    private int mRingColor, mBgRingColor;
    private int mRingProgessTextSize, mProgessTextColor;
    /**
     * Length of the countdown in seconds, read by each startCountDown.
     */
    private int mCountdownTime;//倒计时
    private RectF mRectF;
    ValueAnimator valueAnimator;
    private OnCountDownListener mListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        mBgRingColor = a.getColor(R.styleable.CountDownView_bgRingColor, Color.parseColor("#66FFFFFF"));
        mRingColor = a.getColor(R.styleable.CountDownView_ringColor, Color.parseColor("#FF3158"));
        // getDimension returns pixels, so the fallback width is 4 px.
        mRingWidth = a.getDimension(R.styleable.CountDownView_ringWidth, 4);
        mCountdownTime = a.getInteger(R.styleable.CountDownView_countdownTime, 20);
        a.recycle();

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setAntiAlias(true);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);

        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // The bounds are inset by half the stroke width so the ring is not clipped at the edges.
        // Example: a 100×100 view with width 4 gives a rect from 2 to 98.
        mRectF = new RectF(0 + mRingWidth / 2, 0 + mRingWidth / 2, mWidth - mRingWidth / 2, mHeight - mRingWidth / 2);
    }

    /**
     * Only the next startCountDown uses the new time; a running animator keeps its duration.
     */
    public void setCountdownTime(int countdownTime) {
        this.mCountdownTime = countdownTime;
        invalidate();
    }

    /**
     * @param countdownTime second
     */
    private ValueAnimator getValueAnimator(long countdownTime) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        // Seconds become milliseconds: 20 gives 20000.
        valueAnimator.setDuration(countdownTime * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景圆圈
        mBgPaint.setColor(mBgRingColor);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mRingWidth);
        canvas.drawArc(mRectF, 0, 360, false, mBgPaint);
        //进度条
        mPaint.setColor(mRingColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        // The sweep is negative, so the arc runs counter-clockwise: progress 0 gives -360 (full
        // ring), 90 gives -270, and 360 gives 0 (empty).
        canvas.drawArc(mRectF, 0, mCurrentProgress - 360, false, mPaint);
    }


    public void startCountDown() {
        valueAnimator = getValueAnimator(mCountdownTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer; going through its string gives a float for the
                // maths below.
                float f = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                // Progress is in whole degrees: f 50 gives 180.
                mCurrentProgress = (int) ((f / 100f) * 360);
                // Only the last update carries 100; cancel() stops the animator before that, so a
                // stopped countdown never reports finish.
                if (f == 100 && mListener != null) {
                    mListener.countDownFinish();
                }
                invalidate();
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
    }

    /**
     * The null check covers a stop before any start.
     */
    public void stopCountDown(){
        if(valueAnimator != null){
            valueAnimator.cancel();
        }
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.mListener = listener;
    }

    public interface OnCountDownListener{
        void countDownFinish();
    }
}

/*
 * A frame layout that lets touches through to its children, except when a gesture that starts in
 * the top third of its height turns steep. onSizeChanged sets the threshold to a third of the
 * height. dispatchTouchEvent stores the down point for touches above that threshold, measures each
 * later move against it and drops the move once it is 45 degrees or more from horizontal.
 */
package com.ixvirio.app.presentation.home.party.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotro.lib.log.LogUtil;

public class LimitScrollerView extends FrameLayout {
    private float mHeightThreshold;
    private boolean interceptEnable;//拦截标志位
    private float downY;
    private float downX;
    /**
     * Equal to π/4 radians, which is 45 degrees.
     */
    private final double RANGE_VALUE_ABS = 0.7853981633974483;

    public LimitScrollerView(@NonNull Context context) {
        super(context);

    }

    public LimitScrollerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitScrollerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only touches that start above the threshold are tracked. With a 900 px height
                // the threshold is 300, so a down at y 250 is tracked and a down at y 400 passes
                // straight through.
                interceptEnable = event.getY() < mHeightThreshold;
                if (interceptEnable){
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                if (interceptEnable){
                    // A move with no displacement (dx 0, dy 0) skips the angle check, so it is not
                    // rejected here.
                    if ((moveX - downX) == 0 && (moveY - downY) == 0) {
                    }else {
                        // The absolute offsets keep the angle between 0 and π/2. A purely vertical
                        // move divides by zero, which gives infinity, and atan of infinity is π/2,
                        // so it counts as steep. For example, dx 30 and dy 40 give atan(1.33) ≈
                        // 0.93, which is above π/4, so the move is dropped.
                        double aTan = Math.atan(Math.abs(moveY - downY) / Math.abs(moveX - downX));
                        if (aTan >= RANGE_VALUE_ABS) {
                            LogUtil.d("aTan:{} {}",aTan,aTan >= RANGE_VALUE_ABS);
                            // Clearing the flag means later moves in the same gesture skip the
                            // check and reach super until the next down. The rejected move itself
                            // returns false without calling super, so the children never see it.
                            interceptEnable = false;
                            return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change the threshold is 0, so no down at a non-negative y is
        // tracked.
        mHeightThreshold = h / 3F;
    }
}

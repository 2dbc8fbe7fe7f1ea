/*
 * Extends the pull-to-refresh scroll view with an inner ScrollView that reports drag deltas to a
 * listener and can tell whether an upward move has reached the bottom. The inner view also passes
 * each overscroll to OverscrollHelper so the outer container can react at either end. The caller
 * stores a reference Y through setOldY, and the inner view reads it to tell the drag direction.
 */
package com.ixvirio.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixvirio.app.R;

public class PullToRefreshScrollViewEx extends PullToRefreshScrollView {

    /**
     * The caller sets this through setOldY, and onScollToEdge compares each move's Y against it.
     */
    private float oldY = 0.0F;
    /**
     * Receives x and y drag deltas from the inner view's touch interception; may be null.
     */
    private onGestureDetectorListener mDetectorListener = null;

    public PullToRefreshScrollViewEx(Context context) {
        super(context);
    }

    public PullToRefreshScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode,
            PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView;
        // The inner subclass overrides overScrollBy, which exists from API 9, so older versions
        // get a plain ScrollView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            scrollView = new InternalScrollViewSDK9(context, attrs);
        } else {
            scrollView = new ScrollView(context, attrs);
        }
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    public boolean onScollToEdge(MotionEvent event) {
        // Delegates to the inner view; true means an upward move has reached the bottom of the
        // content.
        return ((InternalScrollViewSDK9) getRefreshableView())
                .onScollToEdge(event);
    }

    public float getOldY() {
        return oldY;
    }

    public void setOldY(float y) {
        oldY = y;
    }

    public void setOnGestureDetectorListener(onGestureDetectorListener listener) {
        this.mDetectorListener = listener;
    }

    @TargetApi(9)
    final class InternalScrollViewSDK9 extends ScrollView {
        /**
         * The distance fields total the absolute movement since ACTION_DOWN, and the last fields
         * hold the previous pointer position. Together they decide whether a drag is mainly
         * horizontal or vertical.
         */
        private float xDistance, yDistance, xLast, yLast;

        public InternalScrollViewSDK9(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                       int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // Normal scrolling runs first, and its result is returned unchanged.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Let the pull-to-refresh container react to the overscroll
            OverscrollHelper.overScrollBy(PullToRefreshScrollViewEx.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(),
                    isTouchEvent);
            return returnValue;
        }

        private int getScrollRange() {
            int scrollRange = 0;
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                // The scrollable distance is the child height minus the inner height less padding,
                // never below zero. For example, a 2000 px child in an 800 px view with 20 and 30
                // px padding gives 2000 - 750 = 1250.
                scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return scrollRange;
        }

        public boolean onScollToEdge(MotionEvent event) {
            // Only moves are checked; every other action returns false.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrollY = getScrollY();
                int height = getHeight();
                // Requires the ScrollView to have a child.
                int child = getChildAt(0).getMeasuredHeight();
                // A Y above the stored oldY in value means the finger went down the screen, which
                // is not a push toward the bottom edge.
                if (event.getY() > oldY) {
                    // 向下滑动
                    return false;
                }
                // The bottom is reached when the visible bottom meets the content height. For
                // example, scrollY 1200 + height 800 = 2000 >= child 2000 gives true.
                if (scrollY + height >= child) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new gesture resets the totals and sets the starting point.
                    xDistance = yDistance = 0f;
                    xLast = ev.getX();
                    yLast = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    final float curX = ev.getX();
                    final float curY = ev.getY();
                    // The listener gets the signed delta of this move only, while the totals below
                    // add absolute values.
                    float xD = curX - xLast;
                    float yD = curY - yLast;

                    xDistance += Math.abs(curX - xLast);
                    yDistance += Math.abs(curY - yLast);
                    xLast = curX;
                    yLast = curY;

                    // When vertical travel leads, the delta is reported but interception still
                    // falls through to the ScrollView.
                    if (yDistance > xDistance && mDetectorListener != null) {
                        mDetectorListener.onYGestureDetector(yD);
                    }

                    // When horizontal travel leads, this view declines to intercept, leaving the
                    // gesture to child views. Equal totals report nothing.
                    if (xDistance > yDistance) {
                        if (mDetectorListener != null)
                            mDetectorListener.onXGestureDetector(xD);
                        return false;
                    }
            }
            // Downs, ties and vertical drags use ScrollView's own interception, so normal
            // scrolling still works.
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void disablePullToRefreshOverScroll() {
        // Turns off overscroll-driven refresh through the base class setter.
        this.setPullToRefreshOverScrollEnabled(false);
    }

    /**
     * Each callback gets the change of the latest move, positive toward the right or toward the
     * bottom of the screen.
     */
    public interface onGestureDetectorListener {
        void onXGestureDetector(float gesture);

        void onYGestureDetector(float gesture);
    }

}

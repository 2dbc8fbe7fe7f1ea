package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Screens side by side, one child each, paged horizontally by swiping or by {@link #snapToScreen(int)}.
 * Tells its listeners of touches, of a finger's way from one screen to the next (offset 0 to 255) and of
 * the screen it settles on.
 */
public class ScrollLayout extends ViewGroup {

    public interface OnScrollPageChangeListener {
        void OnScrollPageChanged(int curIndex);
    }

    public interface OnScrollPageTouchListener {
        void onScrollPageTouch(boolean isTouching);
    }

    /** isForward: towards the next screen; offset: how far, from 0 (on curIndex) to 255 (on the neighbour). */
    public interface OnScrollListener {
        void onScrol(int curIndex, boolean isForward, int offset);
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumFlingVelocity;
    private int mCurScreen;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private OnScrollPageChangeListener mOnScrollPageChangeListener;
    private OnScrollPageTouchListener mOnScrollPageTouchListener;
    private OnScrollListener mOnScrollListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnScrollPageChangeListener(OnScrollPageChangeListener listener) {
        mOnScrollPageChangeListener = listener;
    }

    public void setOnScrollPageTouchListener(OnScrollPageTouchListener listener) {
        mOnScrollPageTouchListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public int getCurScreen() {
        return mCurScreen;
    }

    /** Slides to the given screen (kept within the children). */
    public void snapToScreen(int screen) {
        screen = Math.max(0, Math.min(screen, getChildCount() - 1));
        int delta = screen * getWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
        boolean changed = screen != mCurScreen;
        mCurScreen = screen;
        postInvalidateOnAnimation();
        if (changed && mOnScrollPageChangeListener != null) {
            mOnScrollPageChangeListener.OnScrollPageChanged(screen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScroller.abortAnimation();
        scrollTo(mCurScreen * w, 0);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    private void reportScroll() {
        int width = getWidth();
        if (mOnScrollListener == null || width == 0) {
            return;
        }
        int distance = getScrollX() - mCurScreen * width;
        int offset = Math.min(255, Math.abs(distance) * 255 / width);
        mOnScrollListener.onScrol(mCurScreen, distance >= 0, offset);
    }

    private void setTouching(boolean touching) {
        if (mOnScrollPageTouchListener != null) {
            mOnScrollPageTouchListener.onScrollPageTouch(touching);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mDownX = mLastX = ev.getX();
                setTouching(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int max = Math.max(0, (getChildCount() - 1) * getWidth());
                int x = Math.max(0, Math.min(max, getScrollX() + (int) (mLastX - ev.getX())));
                scrollTo(x, 0);
                mLastX = ev.getX();
                reportScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int target = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
                if (velocity > mMinimumFlingVelocity && mCurScreen > 0) {
                    target = mCurScreen - 1;
                } else if (velocity < -mMinimumFlingVelocity) {
                    target = mCurScreen + 1;
                }
                snapToScreen(target);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                setTouching(false);
                break;
            default:
                break;
        }
        return true;
    }
}

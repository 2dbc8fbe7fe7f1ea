package com.ixvirio.app.widget.swipeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose front (its last child) slides sideways to show the panel behind it (its first child): the
 * panel is pulled out along with the front ({@link ShowMode#PullOut}) or lies still under it
 * ({@link ShowMode#LayDown}), on the side that {@link DragEdge} names.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private DragEdge mDragEdge = DragEdge.Right;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    private boolean mOpen;
    private boolean mSettling;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return mSwipeEnabled && child == getSurfaceView();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                int distance = getDragDistance();
                return mDragEdge == DragEdge.Right ? Math.max(-distance, Math.min(0, left))
                        : Math.max(0, Math.min(distance, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                layoutBottom();
                for (SwipeListener listener : mSwipeListeners) {
                    listener.onUpdate(SwipeLayout.this, left, top);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                for (SwipeListener listener : mSwipeListeners) {
                    listener.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                float towardsOpen = mDragEdge == DragEdge.Right ? -xvel : xvel;
                boolean open = towardsOpen > mDragHelper.getMinVelocity()
                        || (towardsOpen >= 0 && Math.abs(releasedChild.getLeft()) > getDragDistance() / 2);
                settle(open, true);
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public void setDragEdge(DragEdge edge) {
        mDragEdge = edge;
        requestLayout();
    }

    public void toggle(boolean smooth) {
        settle(!mOpen, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom != null ? bottom.getMeasuredWidth() : 0;
    }

    private int openLeft() {
        return mDragEdge == DragEdge.Right ? -getDragDistance() : getDragDistance();
    }

    private void settle(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        for (SwipeListener listener : mSwipeListeners) {
            if (open) {
                listener.onStartOpen(this);
            } else {
                listener.onStartClose(this);
            }
        }
        int left = open ? openLeft() : 0;
        if (smooth && mDragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            mSettling = true;
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            layoutBottom();
            setOpen(open);
        }
    }

    private void setOpen(boolean open) {
        mOpen = open;
        for (SwipeListener listener : mSwipeListeners) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mSettling && getSurfaceView() != null) {
            mSettling = false;
            setOpen(getSurfaceView().getLeft() != 0);
        }
    }

    /** Puts the panel beside the front (PullOut) or under the front's open side (LayDown). */
    private void layoutBottom() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null || bottom == null) {
            return;
        }
        int width = bottom.getMeasuredWidth();
        int left;
        if (mShowMode == ShowMode.PullOut) {
            left = mDragEdge == DragEdge.Right ? surface.getRight() : surface.getLeft() - width;
        } else {
            left = mDragEdge == DragEdge.Right ? getWidth() - getPaddingRight() - width : getPaddingLeft();
        }
        bottom.layout(left, surface.getTop(), left + width, surface.getBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && mOpen) {
            surface.offsetLeftAndRight(openLeft());
        }
        layoutBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }
}

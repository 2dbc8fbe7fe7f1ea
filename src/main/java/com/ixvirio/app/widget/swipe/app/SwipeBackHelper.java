package com.ixvirio.app.widget.swipe.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets an activity be closed by swiping its page from the left edge to the right: the page moves with the
 * finger and, let go past a third of its width or flung right, slides out and the activity finishes.
 */
public class SwipeBackHelper {

    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        mActivity = activity;
    }

    /** Called from the activity's onCreate: the window shows what lies below while the page moves. */
    public void onActivityCreate() {
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    /** Called from the activity's onPostCreate: the page goes into the swiping layout. */
    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content == mSwipeBackLayout) {
            return;
        }
        decor.removeView(content);
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        mSwipeBackLayout.addView(content);
        decor.addView(mSwipeBackLayout);
    }

    public View findViewById(int id) {
        return mSwipeBackLayout != null ? mSwipeBackLayout.findViewById(id) : null;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final ViewDragHelper mDragHelper;
        private boolean mFinishing;

        SwipeBackLayout(Context context) {
            super(context);
            mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(@NonNull View child, int pointerId) {
                    return mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
                }

                @Override
                public int getViewHorizontalDragRange(@NonNull View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                    return Math.max(0, Math.min(left, getWidth()));
                }

                @Override
                public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                    mFinishing = xvel > mDragHelper.getMinVelocity() || child.getLeft() > getWidth() / 3;
                    mDragHelper.settleCapturedViewAt(mFinishing ? getWidth() : 0, 0);
                    invalidate();
                }
            });
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mDragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else if (mFinishing && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}

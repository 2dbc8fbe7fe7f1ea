package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Stand-in for UltimateRecyclerView's list with a custom pull-to-refresh (the library is not served
 * by any registry): a RecyclerView, which setCustomSwipeToRefresh puts inside the served
 * Ultra-Pull-To-Refresh frame; the scroll callbacks hear the list's scrolls and touches.
 */
public class CustomUltimateRecyclerview extends FrameLayout {
    public final RecyclerView mRecyclerView;
    protected PtrFrameLayout mPtrFrameLayout;
    private ObservableScrollViewCallbacks callbacks;
    private int scrollY;
    private boolean firstScroll = true;
    private boolean dragging;

    public CustomUltimateRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                if (callbacks != null) {
                    callbacks.onScrollChanged(scrollY, firstScroll, dragging);
                }
                firstScroll = false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean wasDragging = dragging;
                dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
                if (callbacks == null) {
                    return;
                }
                if (dragging && !wasDragging) {
                    firstScroll = true;
                    callbacks.onDownMotionEvent();
                } else if (!dragging && wasDragging) {
                    callbacks.onUpOrCancelMotionEvent(ObservableScrollState.STOP);
                }
            }
        });
    }

    /** Puts the list inside a pull-to-refresh frame, whose header the caller sets. */
    public void setCustomSwipeToRefresh() {
        if (mPtrFrameLayout != null) {
            return;
        }
        removeView(mRecyclerView);
        mPtrFrameLayout = new PtrFrameLayout(getContext());
        mPtrFrameLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mPtrFrameLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

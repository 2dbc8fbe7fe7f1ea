/*
 * Smooth scroller for RecyclerView that, on vertical scrolls, aligns the target item's top with
 * the list's top edge.
 */
package com.ixvirio.app.social.view.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 向上对齐的SmoothScroller
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public LinearTopSmoothScroller(Context context) {
        super(context);
    }


    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}

/*
 * A pull-to-refresh list that overrides when a pull from the top may start. It allows the pull
 * when there is no adapter, or when the adapter is empty with at most one header. Otherwise it
 * allows the pull only if position 0 or 1 is first visible and the first child's top is at or
 * below the list's top.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListViewWithFirstItem extends PullToRefreshListView {

    public PullToRefreshListViewWithFirstItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean isReadyForPullStart() {
        final Adapter mAdapter = getRefreshableView().getAdapter();
        boolean flag = true;
        // A null adapter, or an empty one with at most one header, skips this block and returns
        // true.
        if (mAdapter != null && (!mAdapter.isEmpty() || getRefreshableView().getHeaderViewsCount() > 1)) {

            // Example: first visible position 1 with the child's top equal to the list's top
            // returns true. First visible position 2 falls through to false.
            if (getRefreshableView().getFirstVisiblePosition() <= 1) {
                final View firstVisibleChild = getRefreshableView().getChildAt(0);
                if (firstVisibleChild != null) {
                    return firstVisibleChild.getTop() >= getRefreshableView().getTop();
                }
            }
            flag = false;
        }
        return flag;
    }

}

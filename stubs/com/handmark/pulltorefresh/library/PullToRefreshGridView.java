package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** Stand-in for Android-PullToRefresh's grid view (see PullToRefreshBase). */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {
    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView grid = new GridView(context, attrs);
        grid.setId(android.R.id.list);
        return grid;
    }
}

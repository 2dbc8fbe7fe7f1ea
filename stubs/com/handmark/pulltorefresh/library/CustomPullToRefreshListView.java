package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the app's build of Android-PullToRefresh's list view (see PullToRefreshListView). */
public class CustomPullToRefreshListView extends PullToRefreshListView {
    public CustomPullToRefreshListView(Context context) {
        super(context);
    }

    public CustomPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

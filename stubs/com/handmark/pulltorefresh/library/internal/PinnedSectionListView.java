package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** Stand-in for the list with pinned section headers of the app's PullToRefresh build: a plain list; its headers scroll with it. */
public class PinnedSectionListView extends ListView {
    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The switch for the pinned header's shadow; no header is pinned here. */
    public void setShadowVisible(boolean visible) {
    }
}

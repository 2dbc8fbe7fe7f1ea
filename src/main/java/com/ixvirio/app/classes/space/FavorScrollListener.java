package com.ixvirio.app.classes.space;

import android.widget.AbsListView;

/**
 * The like list scrolled to its end: the next page of likes.
 */
class FavorScrollListener implements AbsListView.OnScrollListener {
    private final FavorActivity activity;

    FavorScrollListener(FavorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadFavors();
        }
    }
}

package com.shizhefei.mvc.viewhandler;

import android.view.View;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.ILoadViewFactory;

/** Stand-in for MVCHelper's list-view glue: puts the adapter on the list and tells when the list reaches its end. */
public interface ViewHandler {
    /** Puts the adapter on the content view and its load-more footer under it. */
    void handleSetAdapter(View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView,
                          View.OnClickListener onClickLoadMoreListener);

    /** Calls the listener each time the content view is scrolled to its end. */
    void setOnScrollBottomListener(View contentView, Runnable onScrollBottom);
}

package com.shizhefei.mvc;

import android.view.View;

/** Stand-in for MVCHelper's state views: the whole-list state (loading, failed, empty) and the list's footer. */
public interface ILoadViewFactory {
    /** The state shown over the list. */
    interface ILoadView {
        void init(View switchView, View.OnClickListener onClickRefreshListener);

        void showLoading();

        void showFail(Exception e);

        void showEmpty();

        void tipFail(Exception e);

        void restore();
    }

    /** The footer under the list that loads the next page. */
    interface ILoadMoreView {
        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFail(Exception e);
    }

    /** Adds a footer view under the list. */
    interface FootViewAdder {
        View addFootView(View view);

        View getContentView();
    }
}

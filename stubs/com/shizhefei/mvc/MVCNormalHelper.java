package com.shizhefei.mvc;

import android.view.View;

/** Stand-in for MVCHelper's plain variant, for a list with no pull-to-refresh view (see MVCHelper). */
public class MVCNormalHelper<DATA> extends MVCHelper<DATA> {
    public MVCNormalHelper(View contentView, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(contentView, loadView, loadMoreView);
    }
}

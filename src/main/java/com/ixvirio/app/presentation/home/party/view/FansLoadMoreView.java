package com.ixvirio.app.presentation.home.party.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ixvirio.app.R;

/**
 * The footer of the party lists while more rows load, when loading failed, and at the end.
 */
public class FansLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_party_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

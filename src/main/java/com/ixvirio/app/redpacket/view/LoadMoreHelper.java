/*
 * Footer for a paged list that shows a progress view while more items load and collapses
 * otherwise. init must run first: it inflates the footer, hands it to the list through the adder
 * and stores the refresh listener, and every later state method toggles the progress view and the
 * footer height. The footer is never removed; hide shrinks it to one pixel and show grows it to 50
 * dp.
 */
package com.ixvirio.app.redpacket.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.mvc.ILoadViewFactory;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class LoadMoreHelper implements ILoadViewFactory.ILoadMoreView {

    /**
     * When false, showNormal collapses the footer instead of showing it while idle; the
     * no-argument constructor sets true.
     */
    private final boolean isShowNormal;
    protected View.OnClickListener onClickRefreshListener;
    protected View footView;
    private View progressView;

    public LoadMoreHelper() {
        this.isShowNormal = true;
    }

    public LoadMoreHelper(boolean isShowNormal) {
        this.isShowNormal = isShowNormal;
    }

    @Override
    public void init(ILoadViewFactory.FootViewAdder footViewHolder, View.OnClickListener onClickRefreshListener) {
        View contentView = footViewHolder.getContentView();
        Context context = contentView.getContext();
        footView = LayoutInflater.from(context).inflate(R.layout.layout_redpacket_loadmore, null, false);
        progressView = footView.findViewById(R.id.redpaket_loadMore_progressView);
        footViewHolder.addFootView(footView);
        this.onClickRefreshListener = onClickRefreshListener;
    }

    @Override
    public void showNormal() {
        progressView.setVisibility(View.GONE);
        // Only the normal state depends on the flag; loading always shows the footer, and fail or
        // no-more always collapse it.
        if (isShowNormal) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        show();
    }

    @Override
    public void showFail(Exception e) {
        hide();
    }

    @Override
    public void showNomore() {
        hide();
    }

    private void hide() {
        // If no LayoutParams exist yet, fresh match-parent ones are created, so this works before
        // the footer has been laid out.
        ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        layoutParams.height = 1;
        footView.setLayoutParams(layoutParams);
    }

    private void show() {
        ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        // 50 dp is converted to pixels for the current screen density on each call.
        layoutParams.height = ScreenUtils.dip2px(footView.getContext(), 50);
        footView.setLayoutParams(layoutParams);
    }
}

/*
 * Drives the load-more footer of an HFAdapter-backed list for the shizhefei MVC loader. init
 * inflates the footer and finds its progress view. The show methods then toggle the footer's
 * visibility and add it to or remove it from the adapter, so init must run before any of them.
 */
package com.ixvirio.app.diary.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.recyclerview.HFAdapter;
import com.ixvirio.app.diary.R;

public class LoadMoreHelper implements ILoadViewFactory.ILoadMoreView {
    private HFAdapter adapter;
    protected View footView;
    protected View.OnClickListener onClickRefreshListener;
    private View progressView;

    public LoadMoreHelper(HFAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void init(ILoadViewFactory.FootViewAdder footViewHolder, View.OnClickListener onClickRefreshListener) {
        ViewGroup contentView = (ViewGroup) footViewHolder.getContentView();
        LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
        footView = inflater.inflate(R.layout.layout_diary_loadmore, contentView, false);
        progressView = footView.findViewById(R.id.diary_loadMore_progressView);
        this.onClickRefreshListener = onClickRefreshListener;
    }

    @Override
    public void showNormal() {
        footView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        // In the normal state the hidden footer stays attached only while the adapter has items;
        // an empty list drops it.
        if (adapter.getItemCountHF() != 0) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void showLoading() {
        footView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        show();
    }

    @Override
    public void showFail(Exception e) {
        // A failure is shown by detaching the footer, the same as when no more data remains.
        hide();
    }

    @Override
    public void showNomore() {
        hide();
    }

    private void hide() {
        adapter.removeFooter(footView);
    }

    private void show() {
        adapter.addFooter(footView);
    }
}

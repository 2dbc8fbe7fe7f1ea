package com.ixvirio.app.redpacket.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.ILoadViewFactory;
import com.shizhefei.mvc.viewhandler.ViewHandler;
import com.shizhefei.recyclerview.HFAdapter;

/**
 * Joins the red packet list to its RecyclerView: sets the adapter, adds the load-more footer to it,
 * and loads the next page when the list is scrolled to its end.
 */
public class RedpacketRecyclerViewHandler implements ViewHandler {

    @Override
    public void handleSetAdapter(View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView,
                                 View.OnClickListener onClickLoadMoreListener) {
        final RecyclerView recyclerView = (RecyclerView) contentView;
        final RecyclerView.Adapter<?> viewAdapter = (RecyclerView.Adapter<?>) adapter;
        recyclerView.setAdapter(viewAdapter);
        if (loadMoreView == null) {
            return;
        }
        loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
            @Override
            public View addFootView(View view) {
                if (viewAdapter instanceof HFAdapter) {
                    ((HFAdapter) viewAdapter).addFooter(view);
                } else if (recyclerView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) recyclerView.getParent();
                    parent.addView(view, parent.indexOfChild(recyclerView) + 1);
                }
                return view;
            }

            @Override
            public View getContentView() {
                return recyclerView;
            }
        }, onClickLoadMoreListener);
    }

    @Override
    public void setOnScrollBottomListener(View contentView, final Runnable onScrollBottom) {
        ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onScrollBottom.run();
                }
            }
        });
    }
}

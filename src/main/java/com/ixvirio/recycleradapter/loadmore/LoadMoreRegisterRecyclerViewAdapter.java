package com.ixvirio.recycleradapter.loadmore;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.recycleradapter.AbsRegisterRecyclerViewAdapter;
import com.ixvirio.recycleradapter.ItemTypeManager;

import java.util.List;

/**
 * A register adapter that asks for more items as the list nears one end: from the top (0, older
 * items are put before the first) or from the bottom (1, after the last). Once the first or last
 * visible row is within the start position of that end, the listener gets the item at that end; the
 * answer comes back through doneLoadBySuccess, doneLoadByFinishLoadAll (no more to load) or
 * doneLoadByFailed (a later scroll asks again).
 */
public abstract class LoadMoreRegisterRecyclerViewAdapter<D> extends AbsRegisterRecyclerViewAdapter<D> {
    public static final int LOAD_MORE_FROM_TOP = 0;
    public static final int LOAD_MORE_FROM_BOTTOM = 1;

    public interface LoadMoreListener<D> {
        void onLoadMore(D edgeItem);
    }

    private int loadMoreStartPosition;
    private int loadMoreFrom = LOAD_MORE_FROM_BOTTOM;
    private LoadMoreListener<D> loadMoreListener;
    private boolean loading;
    private boolean allLoaded;

    public LoadMoreRegisterRecyclerViewAdapter(Activity activity, ItemTypeManager<D> itemTypeManager,
                                               RecyclerView recyclerView, List<D> dataList) {
        super(activity, itemTypeManager, recyclerView, dataList);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLoadMoreStartPosition(int loadMoreStartPosition) {
        this.loadMoreStartPosition = loadMoreStartPosition;
    }

    public void setLoadMoreFrom(int loadMoreFrom) {
        this.loadMoreFrom = loadMoreFrom;
    }

    public void setLoadMoreListener(LoadMoreListener<D> loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void checkLoadMore() {
        if (loading || allLoaded || loadMoreListener == null || dataList.isEmpty()
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean fromTop = loadMoreFrom == LOAD_MORE_FROM_TOP;
        int distance = fromTop ? manager.findFirstVisibleItemPosition()
                : getItemCount() - 1 - manager.findLastVisibleItemPosition();
        if (distance < 0 || distance > loadMoreStartPosition) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(dataList.get(fromTop ? 0 : dataList.size() - 1));
    }

    public void doneLoadBySuccess(List<D> items) {
        addLoaded(items);
        loading = false;
    }

    public void doneLoadByFinishLoadAll(List<D> items) {
        addLoaded(items);
        loading = false;
        allLoaded = true;
    }

    /** The load failed (code, as the caller counts it); a later scroll asks again. */
    public void doneLoadByFailed(int code) {
        loading = false;
    }

    private void addLoaded(List<D> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (loadMoreFrom == LOAD_MORE_FROM_TOP) {
            dataList.addAll(0, items);
            notifyItemRangeInserted(getAdapterPosByDataIndex(0), items.size());
        } else {
            int start = dataList.size();
            dataList.addAll(items);
            notifyItemRangeInserted(getAdapterPosByDataIndex(start), items.size());
        }
    }
}

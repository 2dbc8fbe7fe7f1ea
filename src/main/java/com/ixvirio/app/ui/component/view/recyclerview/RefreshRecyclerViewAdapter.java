package com.ixvirio.app.ui.component.view.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * The adapter of a {@link RefreshRecyclerView}: subclasses give their rows through the *Adapter* methods,
 * with positions from 0 whatever is around them. Around those rows the adapter may show a head row
 * (setHeadView, then showHeadView) and, below the last row, a load-more row while more rows are
 * asked for or a no-more row once the list has no more (setLoadMoreView / setNoMoreView). Without
 * a load-more row the list view shows its own indicator.
 */
public abstract class RefreshRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEAD = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;
    private static final int TYPE_NO_MORE = Integer.MIN_VALUE + 2;

    private VH mHeadView;
    private VH mLoadMoreView;
    private VH mNoMoreView;
    private boolean mHeadShown;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private boolean mNoMoreViewEnable = true;

    public abstract VH onCreateAdapterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindAdapterViewHolder(VH holder, int position, List<Object> payloads);

    public abstract int getAdapterItemCount();

    public abstract int getAdapterItemViewType(int position);

    public void setHeadView(VH headView) {
        mHeadView = headView;
    }

    public void showHeadView(boolean animate) {
        if (mHeadView == null || mHeadShown) {
            return;
        }
        mHeadShown = true;
        if (animate) {
            notifyItemInserted(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public void hideHeadView(boolean animate) {
        if (!mHeadShown) {
            return;
        }
        mHeadShown = false;
        if (animate) {
            notifyItemRemoved(0);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setLoadMoreView(VH loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setNoMoreView(VH noMoreView) {
        mNoMoreView = noMoreView;
    }

    /** Whether the no-more row shows once the list has no more. */
    public void setNoMoreViewEnable(boolean enable) {
        if (mNoMoreViewEnable != enable) {
            mNoMoreViewEnable = enable;
            notifyDataSetChanged();
        }
    }

    /**
     * The list view tells the state of its loading below the last row; answers whether this
     * adapter shows it in a row of its own.
     */
    boolean setFooterState(boolean loadingMore, boolean noMore) {
        if (mLoadingMore != loadingMore || mNoMore != noMore) {
            mLoadingMore = loadingMore;
            mNoMore = noMore;
            notifyDataSetChanged();
        }
        return mLoadMoreView != null;
    }

    private int headCount() {
        return mHeadShown ? 1 : 0;
    }

    private int footerType() {
        if (mLoadingMore && mLoadMoreView != null) {
            return TYPE_LOAD_MORE;
        }
        if (mNoMore && mNoMoreViewEnable && mNoMoreView != null) {
            return TYPE_NO_MORE;
        }
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEAD:
                return mHeadView;
            case TYPE_LOAD_MORE:
                return mLoadMoreView;
            case TYPE_NO_MORE:
                return mNoMoreView;
            default:
                return onCreateAdapterViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int row = position - headCount();
        if (row >= 0 && row < getAdapterItemCount()) {
            onBindAdapterViewHolder(holder, row, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return headCount() + getAdapterItemCount() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headCount()) {
            return TYPE_HEAD;
        }
        int row = position - headCount();
        return row < getAdapterItemCount() ? getAdapterItemViewType(row) : footerType();
    }
}

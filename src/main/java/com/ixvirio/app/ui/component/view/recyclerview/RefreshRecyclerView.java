package com.ixvirio.app.ui.component.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that refreshes when pulled down and asks for more rows when scrolled near its end: a
 * {@link RecyclerView} inside a {@link SwipeRefreshLayout}, with a load-more indicator at its bottom.
 */
public class RefreshRecyclerView extends FrameLayout {

    /** Told to reload the list, or to load the rows after the last one. */
    public interface OnRefreshListener {
        void onRefresh();

        default void onLoadMore() {
        }

        /** position: the last visible row; maxPosition: the last row of the list. */
        default void onLoadMore(int position, int maxPosition) {
            onLoadMore();
        }
    }

    /** Told when the list starts or stops scrolling. */
    public interface OnScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    /** Told which rows show once the list has stopped scrolling. */
    public interface ScrollIdleListener {
        void onScrollIdle(int firstVisibleItemPosition, int lastVisibleItemPosition);
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final ProgressBar mLoadMoreView;
    private OnRefreshListener mOnRefreshListener;
    private OnScrollListener mOnScrollListener;
    private ScrollIdleListener mScrollIdleListener;
    private ObservableScrollViewCallbacks mScrollViewCallbacks;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mFirstScroll;
    private int mAutoLoadThreshold = 1;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadMoreView = new ProgressBar(context);
        mLoadMoreView.setVisibility(View.GONE);
        addView(mLoadMoreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(recyclerView, newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrollIdleListener != null
                        && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mScrollIdleListener.onScrollIdle(manager.findFirstVisibleItemPosition(),
                            manager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mScrollViewCallbacks != null) {
                    mScrollViewCallbacks.onScrollChanged(recyclerView.computeVerticalScrollOffset(), mFirstScroll);
                    mFirstScroll = false;
                }
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (!mLoadMoreEnabled || mLoadingMore || mSwipeRefreshLayout.isRefreshing() || adapter == null
                || mOnRefreshListener == null || !(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int maxPosition = adapter.getItemCount() - 1;
        if (last >= 0 && last >= maxPosition - mAutoLoadThreshold) {
            mLoadingMore = true;
            showFooter();
            mOnRefreshListener.onLoadMore(last, maxPosition);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mFirstScroll = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setScrollIdleListener(ScrollIdleListener listener) {
        mScrollIdleListener = listener;
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mScrollViewCallbacks = callbacks;
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    /** Rows after the last one may be asked for again. */
    public void enableLoadmore() {
        mLoadMoreEnabled = true;
        hideLoadMoreView();
    }

    /** The list has no more rows to load. */
    public void disenableLoadmore() {
        mLoadMoreEnabled = false;
        hideLoadMoreView();
    }

    public void setHasMore() {
        enableLoadmore();
    }

    public void setNoMore() {
        disenableLoadmore();
    }

    /** Loading more failed: the indicator goes and the next scroll to the end asks again. */
    public void showLoadMoreError() {
        hideLoadMoreView();
    }

    /** The rows asked for have come (or not): the load-more indicator goes. */
    public void hideLoadMoreView() {
        mLoadingMore = false;
        showFooter();
    }

    /** The loading state below the last row: in the adapter's own row when it has one, else in this view's indicator. */
    private void showFooter() {
        mRecyclerView.post(() -> {
            RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
            boolean inAdapter = adapter instanceof RefreshRecyclerViewAdapter
                    && ((RefreshRecyclerViewAdapter<?>) adapter).setFooterState(mLoadingMore, !mLoadMoreEnabled);
            mLoadMoreView.setVisibility(mLoadingMore && !inAdapter ? View.VISIBLE : View.GONE);
        });
    }

    /** Asks for more once the last visible row is this many rows from the end, or closer. */
    public void setAutoLoadThreshold(int threshold) {
        mAutoLoadThreshold = threshold;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecyclerView.getItemAnimator();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void setRecyclerListener(RecyclerView.RecyclerListener listener) {
        mRecyclerView.setRecyclerListener(listener);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void smoothScrollBy(int dx, int dy) {
        mRecyclerView.smoothScrollBy(dx, dy);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    public int getFirstVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        return manager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) manager).findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
    }
}

package com.shizhefei.mvc;

import android.view.View;

import com.shizhefei.mvc.viewhandler.ViewHandler;

/**
 * Stand-in for MVCHelper (not served by any registry): loads pages from a data source into an
 * adapter, the first page on refresh and the next when the list reaches its end, and shows the
 * list's state (loading, failed, empty) and its footer (more, no more, failed). One request runs at
 * a time; refresh cancels a running one. Answers are taken on the main thread.
 */
public class MVCHelper<DATA> {
    private final View contentView;
    private final ILoadViewFactory.ILoadView loadView;
    private final ILoadViewFactory.ILoadMoreView loadMoreView;
    private IAsyncDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    private OnRefreshStateChangeListener<DATA> stateListener;
    private RequestHandle running;
    private boolean loading;
    private boolean destroyed;

    public MVCHelper(View contentView, ILoadViewFactory.ILoadView loadView, ILoadViewFactory.ILoadMoreView loadMoreView) {
        this.contentView = contentView;
        this.loadView = loadView;
        this.loadMoreView = loadMoreView;
        loadView.init(contentView, v -> refresh());
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        setAdapter(adapter, new RecyclerViewHandler());
    }

    public void setAdapter(IDataAdapter<DATA> adapter, ViewHandler viewHandler) {
        dataAdapter = adapter;
        if (viewHandler != null) {
            viewHandler.handleSetAdapter(contentView, adapter, loadMoreView, v -> loadMore());
            viewHandler.setOnScrollBottomListener(contentView, this::loadMore);
        }
    }

    /** Sets the view's adapter (a RecyclerView.Adapter) apart from the one that takes the data. */
    public void setAdapter2(Object viewAdapter, IDataAdapter<DATA> dataAdapter) {
        RecyclerViewHandler handler = new RecyclerViewHandler();
        this.dataAdapter = dataAdapter;
        handler.setViewAdapter(contentView, viewAdapter, loadMoreView, v -> loadMore());
        handler.setOnScrollBottomListener(contentView, this::loadMore);
    }

    public void setOnStateChangeListener(OnRefreshStateChangeListener<DATA> listener) {
        stateListener = listener;
    }

    public ILoadViewFactory.ILoadView getLoadView() {
        return loadView;
    }

    public void refresh() {
        if (dataSource == null || dataAdapter == null || destroyed) {
            return;
        }
        cancel();
        if (dataSource instanceof IDataCacheLoader && dataAdapter.isEmpty()) {
            DATA cache = ((IDataCacheLoader<DATA>) dataSource).loadCache(true);
            if (cache != null) {
                dataAdapter.notifyDataChanged(cache, true);
            }
        }
        if (dataAdapter.isEmpty()) {
            loadView.showLoading();
        }
        if (stateListener != null) {
            stateListener.onStartRefresh(dataAdapter);
        }
        request(true);
    }

    public void loadMore() {
        if (dataSource == null || dataAdapter == null || destroyed || loading || !dataSource.hasMore()) {
            return;
        }
        loadMoreView.showLoading();
        request(false);
    }

    public void destory() {
        destroyed = true;
        cancel();
    }

    private void cancel() {
        if (running != null) {
            running.cancle();
            running = null;
        }
        loading = false;
    }

    private void request(final boolean isRefresh) {
        loading = true;
        final Object token = new Object();
        current = token;
        ResponseSender<DATA> sender = new ResponseSender<DATA>() {
            @Override
            public void sendData(final DATA data) {
                onMain(() -> {
                    if (current != token || destroyed) {
                        return;
                    }
                    loading = false;
                    dataAdapter.notifyDataChanged(data, isRefresh);
                    if (dataAdapter.isEmpty()) {
                        loadView.showEmpty();
                    } else {
                        loadView.restore();
                    }
                    if (dataSource.hasMore()) {
                        loadMoreView.showNormal();
                    } else {
                        loadMoreView.showNomore();
                    }
                    if (isRefresh && stateListener != null) {
                        stateListener.onEndRefresh(dataAdapter, data);
                    }
                });
            }

            @Override
            public void sendError(final Exception exception) {
                onMain(() -> {
                    if (current != token || destroyed) {
                        return;
                    }
                    loading = false;
                    if (!isRefresh) {
                        loadMoreView.showFail(exception);
                    } else if (dataAdapter.isEmpty()) {
                        loadView.showFail(exception);
                    } else {
                        loadView.tipFail(exception);
                    }
                    if (isRefresh && stateListener != null) {
                        stateListener.onEndRefresh(dataAdapter, null);
                    }
                });
            }

            @Override
            public void sendProgress(long current, long total, Object extraData) {
            }
        };
        try {
            running = isRefresh ? dataSource.refresh(sender) : dataSource.loadMore(sender);
        } catch (Exception e) {
            sender.sendError(e);
        }
    }

    private Object current;

    private void onMain(Runnable runnable) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            contentView.post(runnable);
        }
    }
}

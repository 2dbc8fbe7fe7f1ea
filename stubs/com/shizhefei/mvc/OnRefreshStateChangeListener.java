package com.shizhefei.mvc;

/** Stand-in for MVCHelper's refresh listener. */
public interface OnRefreshStateChangeListener<DATA> {
    void onStartRefresh(IDataAdapter<DATA> adapter);

    void onEndRefresh(IDataAdapter<DATA> adapter, DATA result);
}

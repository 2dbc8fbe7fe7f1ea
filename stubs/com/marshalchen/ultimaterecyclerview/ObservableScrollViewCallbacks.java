package com.marshalchen.ultimaterecyclerview;

/** Stand-in for UltimateRecyclerView's scroll callbacks. */
public interface ObservableScrollViewCallbacks {
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ObservableScrollState scrollState);
}

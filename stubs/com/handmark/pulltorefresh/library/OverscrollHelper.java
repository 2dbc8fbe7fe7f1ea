package com.handmark.pulltorefresh.library;

/**
 * Stand-in for Android-PullToRefresh's overscroll hook. The views here start a pull from the touch
 * itself (see PullToRefreshBase), so an overscroll adds nothing.
 */
public final class OverscrollHelper {
    private OverscrollHelper() {
    }

    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY,
                                    int scrollRange, boolean isTouchEvent) {
    }
}

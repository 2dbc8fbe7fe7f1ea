package com.ixvirio.app.ui.component.view.recyclerview;

/**
 * Told how far a list has scrolled from its top, and whether this is its first scroll.
 */
public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int scrollY, boolean firstScroll);
}

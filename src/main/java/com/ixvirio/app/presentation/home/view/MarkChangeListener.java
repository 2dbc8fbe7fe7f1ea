package com.ixvirio.app.presentation.home.view;

public interface MarkChangeListener {
    void update(int count, boolean isShowDot, String tag);
}

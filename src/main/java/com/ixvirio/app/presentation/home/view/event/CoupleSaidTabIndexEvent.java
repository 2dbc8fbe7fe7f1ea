package com.ixvirio.app.presentation.home.view.event;

public interface CoupleSaidTabIndexEvent {
    void updateTabIndex(String key);
}

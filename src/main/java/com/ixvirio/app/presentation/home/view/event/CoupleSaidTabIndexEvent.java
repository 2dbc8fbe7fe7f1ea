package com.ixvirio.app.presentation.home.view.event;

import com.ixvirio.redpoint.RedDotGroup;

public interface CoupleSaidTabIndexEvent {
    void notifyDataChange(RedDotGroup redDotGroup);
    void updateTabIndex(String key);
}

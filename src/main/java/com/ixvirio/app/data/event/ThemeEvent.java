package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.domain.model.theme.Theme;

/**
 * A skin's download finished: the theme screens that are open mark it downloaded.
 */
public interface ThemeEvent extends IEvent {

    void success(Theme theme);
}

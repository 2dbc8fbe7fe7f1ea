package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * A skin's download ended, well or not.
 */
public interface ThemeEvent extends IEvent {

    void onDownloadComplete(long themeId);

    void onDownloadFailed(long themeId);
}

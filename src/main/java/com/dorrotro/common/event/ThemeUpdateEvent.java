/*
 * Listener contract for a parameterless notice that the theme was updated.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 主题更新通知
 */
public interface ThemeUpdateEvent extends IEvent {
    void onThemeUpdate();
}

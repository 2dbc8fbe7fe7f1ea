/*
 * Event-bus event type whose receivers are asked to show the open dialog.
 */
package com.ixvirio.app.presentation.record.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 打开记录区域事件
 */
public interface RecordLoveOpenEvent extends IEvent {
    void showOpenDialog();
}

/*
 * Listener contract for three voice push callbacks, each receiving an entity plus a boolean flag.
 * AudioPushEventProxy implements it to fan each call out to the registered listeners.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;

public interface AudioPushEvent extends IEvent {

    void onVoiceCallEvent(VoiceCallEntity entity, boolean isPush);
    void onVoiceSyncEvent(VoiceSyncEntity entity, boolean isSync);
    void onVoiceActionEvent(VoiceActionEntity entity, boolean isAction);
}

/*
 * Listener contract with one callback carrying an AudioVoiceIllegalEntity, dispatched by
 * AudioVoiceIllegalEventProxy.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public interface AudioVoiceIllegalEvent extends IEvent {

    void onAudioVoiceIllegal(AudioVoiceIllegalEntity audioVoiceIllegalEntity);
}

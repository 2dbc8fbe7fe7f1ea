/*
 * Single-callback listener contract that delivers an AudioVoiceIllegalEntity;
 * AudioVideoIllegalEventProxy dispatches it.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public interface AudioVideoIllegalEvent extends IEvent {

    void onVideoAudioVoiceIllegal(AudioVoiceIllegalEntity videoCallIllegalEntity);
}

/*
 * Listener contract for violation notices: two callbacks carry an AudioVoiceIllegalEntity, and
 * videoTopYipsDismiss takes no argument. GameViolationsEventProxy dispatches them.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public interface GameViolationsEvent extends IEvent {

    void onVideoAudioVoiceIllegal(AudioVoiceIllegalEntity videoCallIllegalEntity);

    void videoTopYipsDismiss();

    void onAudioVoiceIllegal(AudioVoiceIllegalEntity audioVoiceIllegalEntity);
}

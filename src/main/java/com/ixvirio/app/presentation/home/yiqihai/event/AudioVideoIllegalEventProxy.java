/*
 * Fans onVideoAudioVoiceIllegal out to each registered AudioVideoIllegalEvent listener. It posts
 * one Runnable per listener through Util.post with the inherited isPostMainThread flag, and
 * returns at once if registers is null.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public class AudioVideoIllegalEventProxy extends EventProxy<AudioVideoIllegalEvent> implements AudioVideoIllegalEvent {
    @Override
    public void onVideoAudioVoiceIllegal(final AudioVoiceIllegalEntity videoCallIllegalEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the runnable, so if Util.post defers the call, a listener
                    // that unregistered before it runs is not invoked.
                    if (register.isRegister()){
                        ((AudioVideoIllegalEvent) register.getEvent()).onVideoAudioVoiceIllegal(videoCallIllegalEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }


    }
}

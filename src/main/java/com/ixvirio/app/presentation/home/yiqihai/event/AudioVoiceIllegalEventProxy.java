/*
 * Delivers onAudioVoiceIllegal to every registered AudioVoiceIllegalEvent listener, one Runnable
 * per registration, each posted via Util.post with the inherited isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public class AudioVoiceIllegalEventProxy extends EventProxy<AudioVoiceIllegalEvent> implements AudioVoiceIllegalEvent {


    @Override
    public void onAudioVoiceIllegal(final AudioVoiceIllegalEntity audioVoiceIllegalEntity) {
        // A null registers map means there is nothing to notify, and returning early avoids a
        // NullPointerException on values().
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()){
                        ((AudioVoiceIllegalEvent) register.getEvent()).onAudioVoiceIllegal(audioVoiceIllegalEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }
}

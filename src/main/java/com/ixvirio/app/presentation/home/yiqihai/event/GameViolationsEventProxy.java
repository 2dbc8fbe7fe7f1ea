/*
 * Forwards the three GameViolationsEvent callbacks to every registered listener, each through the
 * same pattern. It skips the call when registers is null, otherwise posts one Runnable per
 * registration via Util.post with the inherited isPostMainThread flag, and inside that Runnable
 * calls the listener only if it is still registered. The same entity object reaches every
 * listener.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqihai.entity.AudioVoiceIllegalEntity;

public class GameViolationsEventProxy extends EventProxy<GameViolationsEvent> implements GameViolationsEvent {
    @Override
    public void onVideoAudioVoiceIllegal(final AudioVoiceIllegalEntity videoCallIllegalEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Tested when the runnable executes, so a listener that unregistered after
                    // posting is not called.
                    if (register.isRegister()) {
                        ((GameViolationsEvent) register.getEvent()).onVideoAudioVoiceIllegal(videoCallIllegalEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void videoTopYipsDismiss() {
        // This callback has no payload, so each runnable only invokes videoTopYipsDismiss on its
        // listener.
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameViolationsEvent) register.getEvent()).videoTopYipsDismiss();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void onAudioVoiceIllegal(final AudioVoiceIllegalEntity audioVoiceIllegalEntity) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((GameViolationsEvent) register.getEvent()).onAudioVoiceIllegal(audioVoiceIllegalEntity);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }
}

/*
 * Relays each AudioPushEvent callback to every registered listener. For each entry in the
 * inherited registers map, it wraps the call in a Runnable and hands that to Util.post with the
 * listener and the inherited isPostMainThread flag, so delivery goes through Util.post rather than
 * a direct call. All three methods share this shape and differ only in the callback they invoke.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceActionEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceCallEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.VoiceSyncEntity;

public class AudioPushEventProxy extends EventProxy<AudioPushEvent> implements AudioPushEvent {
    @Override
    public void onVoiceCallEvent(final VoiceCallEntity entity, final boolean isPush) {
        // A null registers map means no listener has been added, so the event is dropped silently.
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Registration is checked when the runnable runs, not when it is posted. If
                    // Util.post defers execution, a listener unregistered in between is skipped.
                    if (register.isRegister()){
                        ((AudioPushEvent) register.getEvent()).onVoiceCallEvent(entity, isPush);
                    }
                }
            };
            // The entity and flag are captured as final locals, so every listener receives the
            // same object reference and flag value.
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void onVoiceSyncEvent(final VoiceSyncEntity entity, final boolean isSync) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()){
                        ((AudioPushEvent) register.getEvent()).onVoiceSyncEvent(entity, isSync);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }

    @Override
    public void onVoiceActionEvent(final VoiceActionEntity entity, final boolean isAction) {
        if (registers == null) return;
        for (final Register register : registers.values()) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()){
                        ((AudioPushEvent) register.getEvent()).onVoiceActionEvent(entity,isAction);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, r);
        }
    }
}

/*
 * Broadcasts playTips to each registered SoundEvent listener through Util.post. isRegister is
 * checked again when the posted Runnable runs, and a null registration map drops the call.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class SoundEventProxy extends EventProxy<SoundEvent> implements SoundEvent {

    @Override
    public void playTips() {
        if (registers != null) {
            // One Runnable per registration, so each listener is posted on its own.
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) ((SoundEvent) register.getEvent()).playTips();
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }
}

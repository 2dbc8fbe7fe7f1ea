/*
 * Relays each PartyGameEvent callback to every entry of the inherited registers map. Each method
 * builds one runnable per entry and posts it through Util.post with the listener and the
 * isPostMainThread flag. Nothing is posted while registers is null.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

import java.nio.ByteBuffer;

public class PartyGameEventProxy extends EventProxy<PartyGameEvent> implements PartyGameEvent {

    @Override
   public void joinGame() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((PartyGameEvent) register.getEvent()).joinGame();
                        }
                    }
                };
                // Util.post receives the listener as well as the runnable, together with the
                // isPostMainThread flag.
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
   }

    /**
     * The runnable for every listener captures the same ByteBuffer reference and length, so all
     * listeners read one shared buffer object.
     */
    @Override
    public void pushAudio(final ByteBuffer buffer, final int length) {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is rechecked when the runnable runs, so a listener removed
                        // after posting does not get the audio.
                        if (register.isRegister()) {
                            ((PartyGameEvent) register.getEvent()).pushAudio(buffer,length);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * Same relay pattern as joinGame, with no arguments to capture.
     */
    @Override
    public void captainStopGame() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((PartyGameEvent) register.getEvent()).captainStopGame();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}

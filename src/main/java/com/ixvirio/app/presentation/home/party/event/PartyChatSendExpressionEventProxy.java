/*
 * Relays showExpressionFinish to each entry of the inherited registers map, posting one runnable
 * per entry through Util.post with the isPostMainThread flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class PartyChatSendExpressionEventProxy extends EventProxy<PartyChatSendExpressionEvent> implements PartyChatSendExpressionEvent {
    @Override
   public void showExpressionFinish() {
        if(registers != null){
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Checked at run time rather than at posting time, so a listener
                        // unregistered while the runnable waits receives nothing.
                        if (register.isRegister()) {
                            ((PartyChatSendExpressionEvent) register.getEvent()).showExpressionFinish();
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }

   }
}

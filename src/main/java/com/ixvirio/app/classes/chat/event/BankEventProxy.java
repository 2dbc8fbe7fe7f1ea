/*
 * Fans a successful text send out to every registered BankEvent listener by wrapping each call in
 * a Runnable and handing it to Util.post with the proxy's main-thread flag.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;

public class BankEventProxy extends EventProxy<BankEvent> implements BankEvent {
    @Override
    public void onTextMsgSendSuccess(final TextMessage textMessage) {
        // If the registers map is null, nothing is posted and the event is dropped.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the Runnable runs, not when it is posted, so a register
                        // whose isRegister turns false in between is skipped.
                        if (register.isRegister()) {
                            ((BankEvent) register.getEvent()).onTextMsgSendSuccess(textMessage);
                        }
                    }
                };
                Util.post(register.getEvent(), this.isPostMainThread, o);
            }
        }
    }
}

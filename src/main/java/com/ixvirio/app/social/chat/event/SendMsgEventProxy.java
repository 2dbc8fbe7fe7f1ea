/*
 * Fans each send-message event out to every registered listener: each method walks the
 * registration map, wraps the call for one listener in its own Runnable, and passes it to
 * Util.post with that listener and the inherited isPostMainThread flag. The five methods differ
 * only in which SendMsgEvent callback they forward and with what argument.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.social.chat.model.WCMessageObject;

/**
 * Implements the interface it dispatches, so callers invoke it like a single listener while the
 * registrations inherited from EventProxy receive the calls.
 */
public class SendMsgEventProxy extends EventProxy<SendMsgEvent> implements SendMsgEvent {

    @Override
    public void onMsgSendStatusChanged(final WCMessageObject messageObject) {
        // A null map counts as having no listeners, so the event is dropped without throwing.
        if (registers != null) {
            for (final Register register : registers.values()) {
                // The final captures give each Runnable its own registration and the shared
                // argument, and one Runnable is made per listener.
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        // isRegister is checked when the Runnable runs, not when it is posted, so
                        // a registration that reports false by then is skipped.
                        if (register.isRegister()) ((SendMsgEvent) register.getEvent()).onMsgSendStatusChanged(messageObject);
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }

    @Override
    public void onMsgReadStatusChanged(final WCMessageObject message) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) ((SendMsgEvent) register.getEvent()).onMsgReadStatusChanged(message);
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }

    @Override
    public void onMsgTypeChanged(final WCMessageObject messageObject) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) ((SendMsgEvent) register.getEvent()).onMsgTypeChanged(messageObject);
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }


    @Override
    public void sendLoveWords(final String text) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) ((SendMsgEvent) register.getEvent()).sendLoveWords(text);
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }

    @Override
    public void sendMsgReadState(final MsgReadEntity mMsgReadState) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable o = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) ((SendMsgEvent) register.getEvent()).sendMsgReadState(mMsgReadState);
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, o);
            }
        }
    }
}

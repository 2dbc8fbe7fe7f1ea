/*
 * Broadcasts each ContactDbEvent call to the listeners held in the inherited registers map. For
 * each listener, a method wraps the call in a Runnable and hands it to Util.post together with
 * that listener's event and the inherited isPostMainThread flag, which govern how the task is
 * dispatched. The same argument objects go to every listener. Each task checks isRegister() again
 * when it runs, so a listener removed after posting is not called.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.social.chat.model.WCContactModel;

public class ContactDbEventProxy extends EventProxy<ContactDbEvent> implements ContactDbEvent {
    @Override
    public void onContactChanged(final WCContactModel contactsModel, final boolean isNewMsg) {
        // Without a registers map the call is dropped and no listener is notified.
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Checked inside run rather than before posting, because the listener may
                    // unregister while the task is waiting.
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).onContactChanged(contactsModel, isNewMsg);
                    }
                }
            };
            // The listener's own event object is passed along with isPostMainThread, leaving the
            // choice of thread to Util.post.
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same per-listener relay as onContactChanged, carrying only the added contact model.
     */
    @Override
    public void onContactAdd(final WCContactModel contactsModel) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).onContactAdd(contactsModel);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same relay for a removed contact; each listener receives the same model instance.
     */
    @Override
    public void onContactDelete(final WCContactModel contactsModel) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).onContactDelete(contactsModel);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Unlike the other callbacks here, this one carries a userId and groupId pair instead of a
     * contact model.
     */
    @Override
    public void onUpdateContactsInfo(final long userId, final String groupId) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).onUpdateContactsInfo(userId, groupId);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

    /**
     * Same relay; listeners decide how to clear the unread state for the given model.
     */
    @Override
    public void clearContactUnread(final WCContactModel contactsModel) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).clearContactUnread(contactsModel);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }


    /**
     * Kept separate from onContactDelete so listeners can react differently to the two cases.
     */
    @Override
    public void onContactDeleteChanged(final WCContactModel contactsModel) {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((ContactDbEvent) register.getEvent()).onContactDeleteChanged(contactsModel);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }
}

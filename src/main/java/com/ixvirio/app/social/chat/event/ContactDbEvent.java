/*
 * Listener contract for contact-list changes, delivered through the event bus as an IEvent;
 * ContactDbEventProxy relays each call to every registered listener.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.social.chat.model.WCContactModel;

public interface ContactDbEvent extends IEvent {
    void onContactChanged(WCContactModel contactsModel, boolean isNewMsg);

    void onContactAdd(WCContactModel contactsModel);

    void onContactDelete(WCContactModel contactsModel);

    void onContactDeleteChanged(WCContactModel contactsModel);

    void onUpdateContactsInfo(long userId, String groupId);

    void clearContactUnread(WCContactModel contactsModel);
}

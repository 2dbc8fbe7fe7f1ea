package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.domain.model.single.ContactsModel;

/**
 * Tells the screens that a contact of the friend and chat database changed, came or went.
 */
public interface ContactDbEvent extends IEvent {
    void onContactChanged(ContactsModel contactsModel);

    void onContactAdd(ContactsModel contactsModel);

    void onContactDelete(ContactsModel contactsModel);
}

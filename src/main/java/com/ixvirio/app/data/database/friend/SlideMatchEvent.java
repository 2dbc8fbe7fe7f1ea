/*
 * Listener contract asking subscribers to show the pairing floating window for a given contact.
 */
package com.ixvirio.app.data.database.friend;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.app.domain.model.single.ContactsModel;

@Event
public interface SlideMatchEvent extends IEvent {
    /**
     * 显示配对框图
     *
     * @param contact
     */
    void showPairFloatingWindow(ContactsModel contact);
}

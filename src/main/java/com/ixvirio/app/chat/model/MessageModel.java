/*
 * Pairs one chat message with its contact and a flag for whether the local user sent it. It also
 * carries a settable link to another MessageModel and a delay-sending flag, which only change
 * through their setters.
 */
package com.ixvirio.app.chat.model;

import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;

public class MessageModel {
    private ContactsModel contactsModel;
    private MessageObject messageObject;
    /**
     * Stays null until setPreMessageModel is called, because the constructor never sets it.
     */
    private MessageModel preMessageModel;
    private boolean isMine = false;
    /**
     * Starts false, and only setNeedDelaySending can change it.
     */
    private boolean needDelaySending = false;

    public MessageModel(ContactsModel contactsModel, MessageObject messageObject,boolean isMine) {
        this.contactsModel = contactsModel;
        this.messageObject = messageObject;
        this.isMine = isMine;
    }

    public ContactsModel getContactsModel() {
        return contactsModel;
    }

    public MessageObject getMessageObject() {
        return messageObject;
    }

    public MessageModel getPreMessageModel() {
        return preMessageModel;
    }

    public void setPreMessageModel(MessageModel preMessageModel) {
        this.preMessageModel = preMessageModel;
    }

    public boolean isMine() {
        return isMine;
    }

    public boolean isNeedDelaySending() {
        return needDelaySending;
    }

    public void setNeedDelaySending(boolean needDelaySending) {
        this.needDelaySending = needDelaySending;
    }
}

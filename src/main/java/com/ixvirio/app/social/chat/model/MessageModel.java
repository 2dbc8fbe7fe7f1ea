/*
 * Wraps one chat message object together with its contact, an isMine flag, a link to the previous
 * MessageModel and two further flags, all changeable through setters.
 */
package com.ixvirio.app.social.chat.model;

public class MessageModel {

    private WCMessageObject messageObject;
    /**
     * Stays null until setPreMessageModel is called, so code walking back through earlier models
     * must check for null.
     */
    private MessageModel preMessageModel;
    private boolean isMine = false;
    private boolean isShowLove;
    private boolean needDelaySending = false;
    private WCContactModel contactsModel;

    /**
     * Sets only three fields; preMessageModel starts null, and isShowLove and needDelaySending
     * start false.
     */
    public MessageModel(WCContactModel contactsModel, WCMessageObject messageObject, boolean isMine) {
        this.contactsModel = contactsModel;
        this.messageObject = messageObject;
        this.isMine = isMine;
    }

    public WCContactModel getContactsModel() {
        return contactsModel;
    }

    public void setContactsModel(WCContactModel contactsModel) {
        this.contactsModel = contactsModel;
    }

    public WCMessageObject getMessageObject() {
        return messageObject;
    }

    public void setMessageObject(WCMessageObject messageObject) {
        this.messageObject = messageObject;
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

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isNeedDelaySending() {
        return needDelaySending;
    }

    public boolean isShowLove() {
        return isShowLove;
    }

    public void setShowLove(boolean showLove) {
        isShowLove = showLove;
    }

    public void setNeedDelaySending(boolean needDelaySending) {
        this.needDelaySending = needDelaySending;
    }
}

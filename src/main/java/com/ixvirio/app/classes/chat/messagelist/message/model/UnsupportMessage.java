package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

/**
 * A received message of a type this version cannot show. It keeps its type and content, is
 * shown as a placeholder text, and is never composed here, so there is nothing to send.
 */
public class UnsupportMessage extends Message {

    @Override
    public void send() {
        // Only received messages are unsupported; they are not sent again.
    }
}

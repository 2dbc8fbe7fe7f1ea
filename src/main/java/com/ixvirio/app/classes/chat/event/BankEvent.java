/*
 * Listener contract for the event fired when sending a text message succeeds.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.classes.chat.messagelist.message.model.TextMessage;

public interface BankEvent extends IEvent {
   void onTextMsgSendSuccess(TextMessage textMessage);
}

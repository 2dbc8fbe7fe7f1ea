/*
 * Listener contract for changes to a message's type, send status and read status, each passed as a
 * WCMessageObject, plus a read-state callback carrying a MsgReadEntity and a love-words callback
 * carrying its text.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.social.chat.model.WCMessageObject;

public interface SendMsgEvent extends IEvent {

    void onMsgTypeChanged(WCMessageObject entity);

    void onMsgSendStatusChanged(WCMessageObject entity);

    void onMsgReadStatusChanged(WCMessageObject entity);

    void sendMsgReadState(MsgReadEntity msgReadEntity);

    void sendLoveWords(String wordsContent);
}

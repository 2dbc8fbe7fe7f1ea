package com.ixvirio.app.social.chat.manager;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.database.bean.MessageDBEntityDao;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.api.WCMessageLocalDataSource;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.NewPushMsgEvent;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stores the social chat's pushed messages ("/chat/new") and recalls ("/single/chat/recall") in the
 * message database, and tells the chat list and the open chat of them.
 */
public class ProcessChatPushMsg {

    /** The group of the chat that is open on screen; "" while none is. */
    public static String currentGroupId = "";

    /**
     * Stores the pushed message once (a group's seq is stored once), counts it unread on its contact
     * unless its chat is open, and makes it the contact's last message. Null when the message is no
     * chat's: its group has no contact.
     */
    public static WCMessageObject processPushChatMsg(MsgV2 msgPush, DatabaseFactory databaseFactory) {
        MessageDBEntity message = WCMessageMapper.transform(msgPush);
        if (message == null) {
            return null;
        }
        WCMessageLocalDataSource local = new WCMessageLocalDataSource(databaseFactory);
        ContactDBEntity contact = local.getContactByGroupId(message.getGroupId());
        if (contact == null) {
            return null;
        }
        boolean isNew = local.loadMessage(message.getGroupId(), message.getSeq()) == null;
        MessageDBEntity stored = local.saveMessageFromHistory(message, contact);
        if (isNew) {
            if (stored.getSendUid() == contact.getUserId() && !stored.getGroupId().equals(currentGroupId)) {
                contact.setUnReadCount(contact.getUnReadCount() + 1);
                contact.update();
            }
            local.updateContactWhenInsertNewMsg(stored);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(WCContactsModelMapper.mapper(contact), true);
            notifyNewMsg(stored);
        }
        return WCMessageMapper.transform(stored);
    }

    /** Turns the stored message that the push names (group and seq) into a recall notice; null when it isn't stored. */
    public static WCMessageObject processRecallMsg(MsgV2 msgPush, DatabaseFactory databaseFactory) {
        if (msgPush == null) {
            return null;
        }
        WCMessageLocalDataSource local = new WCMessageLocalDataSource(databaseFactory);
        MessageDBEntity message = local.loadMessage(msgPush.getGroup_id(), msgPush.getSeq());
        if (message == null) {
            return null;
        }
        message.setMsgType(WCMessageObject.MessageType.RECALL);
        message.setContent(msgPush.getContent());
        local.updateMessage(message);
        notifyNewMsg(message);
        return WCMessageMapper.transform(message);
    }

    /** How many messages of the sender are unread. */
    public static int getUnreadMsg(long sendUid, DatabaseFactory databaseFactory) {
        return (int) new WCMessageLocalDataSource(databaseFactory).getMessageDBEntityDao().queryBuilder()
                .where(MessageDBEntityDao.Properties.SendUid.eq(sendUid),
                        MessageDBEntityDao.Properties.ReadState.eq(1),
                        MessageDBEntityDao.Properties.Delete.eq(false))
                .count();
    }

    private static void notifyNewMsg(MessageDBEntity message) {
        HashMap<String, List<WCMessageObject>> msgList = new HashMap<>();
        List<WCMessageObject> messageObjects = new ArrayList<>();
        messageObjects.add(WCMessageMapper.transform(message));
        msgList.put(message.getGroupId(), messageObjects);
        EventBus.postMain(NewPushMsgEvent.class).newMsg(msgList);
    }
}

/*
 * Models a plain text chat message sent to the "message" controller's sendMessage action over the
 * socket queue. Its callbacks update the status, persist the message and refresh MessageList, and
 * a successful send also posts a BankEvent carrying the message.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.classes.chat.event.BankEvent;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends Message {

    private static final long serialVersionUID = -1345933402061256174L;

    public TextMessage() {
        super();
        setType("text");

    }

    @Override
    public void send() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onStart() {
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                saveToDb();
                // Adding the message when sending starts makes it appear in the list before the
                // server replies.
                MessageList.getInstance().addNewMsg(TextMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject jsonResult) throws JSONException {
                super.onSuccess(jsonResult);

                // A true "success" flag supplies the server id and timestamp and marks the message
                // unread; any other reply marks it failed.
                if (jsonResult.getBoolean("success")) {
                    JSONObject data = jsonResult.getJSONObject("data");
                    setMessageId(data.getLong("id"));
                    setTs(data.getInt("ts"));
                    setStatus(Message.STATUS_UNREAD);
                    saveToDb();
                    MessageList.sendChangeNotification();

                    // Listeners get the message only after a successful reply, once it has been
                    // saved with its server id and timestamp.
                    EventBus.postMain(BankEvent.class).onTextMsgSendSuccess(TextMessage.this);

                } else {
                    setStatus(Message.STATUS_FAILED);
                    saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                setStatus(Message.STATUS_FAILED);
                saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            JSONObject data = new JSONObject();
            data.put("types", getType());
            // The base content is sent as stored; this class does not rebuild or reformat it.
            data.put("content", getContent());
            sp.setData(data);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

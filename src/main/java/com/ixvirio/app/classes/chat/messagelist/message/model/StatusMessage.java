/*
 * Models a status chat message whose JSON content holds a type code and a text. The fields can be
 * set directly or parsed from content, and getContent builds the JSON from them once and caches it
 * in the base message. Both send methods push that content through a socket package to the
 * "message" controller's sendMessage action. Their callbacks update status, persist the message
 * and notify MessageList, and send(int) also retries when the send is rejected or fails. The
 * static factories prepare unsent status messages for the caller to send.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusMessage extends Message {
    /**
     * These fields mirror the "content" and "type" keys of the JSON content.
     */
    protected String _content = null;
    protected String _type = null;

    public StatusMessage() {
        super();
        setType("status");
    }

    public String getContentText() {
        return _content;
    }

    @Override
    public void setContent(String content) {
        // The raw string is stored first, so the base content is set even when parsing fails.
        // Fields whose keys are missing, or that are left unparsed, keep their previous values.
        super.setContent(content);
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("type")) {
                _type = object.getString("type");
            }
            if (object.has("content")) {
                _content = object.getString("content");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContent() {
        // Builds the JSON only while the base content is still null, and caches it through
        // super.setContent. After that, setContentText and setContentType no longer change what
        // this returns or what send transmits.
        if (super.getContent() == null) {
            JSONObject contentObj = new JSONObject();
            try {
                if (null != _type) contentObj.put("type", _type);
                if (null != _content) contentObj.put("content", _content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.setContent(contentObj.toString());
            return contentObj.toString();
        } else {
            return super.getContent();
        }
    }

    public void setContentText(String content) {
        _content = content;
    }

    public String getContentType() {
        return _type;
    }

    public void setContentType(String type) {
        _type = type;
    }

    @Override
    public void send() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onStart() {
                // The message is added to the list as soon as the send starts, with a delayed
                // change notification.
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                saveToDb();
                MessageList.getInstance().addNewMsg(StatusMessage.this);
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
            data.put("content", getContent());
            sp.setData(data);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type codes stored under "type"; the factories below use the sleep, wake and concern codes.
     */
    public static final String STATUS_SLEEP_TYPE = "008";
    public static final String STATUS_WAKE_TYPE = "009";
    public static final String STATUS_CONCERN_TYPE = "031";
    public static final String STATUS_VOICE_CALL_TYPE = "012";
    public static final String STATUS_VIDEO_CALL_TYPE = "013";
    public static final String STATUS_LOVE_TYPE = "032";
    public static final String STATUS_LOVE_TOO_TYPE = "033";

    /**
     * The factories only prepare a message in sending status; nothing goes out until the caller
     * invokes send.
     */
    public static StatusMessage createSleepMsg() {
        StatusMessage m = new StatusMessage();
        m.setContentText("我睡了");
        m.setContentType(STATUS_SLEEP_TYPE);
        m.setUserType(Message.USERTYPE_USER);
        m.setStatus(Message.STATUS_SENDING);
        return m;
    }

    public static StatusMessage createWakeMsg(String appendMsg) {
        StatusMessage m = new StatusMessage();
        // appendMsg follows the fixed text after a comma; a null argument becomes the text "null"
        // through string concatenation.
        m.setContentText("我醒了," + appendMsg);
        m.setContentType(STATUS_WAKE_TYPE);
        m.setUserType(Message.USERTYPE_USER);
        m.setStatus(Message.STATUS_SENDING);
        return m;
    }

    public static StatusMessage createConcernMsg() {
        StatusMessage m = new StatusMessage();
        m.setContentText("亲爱的，来姨妈要多休息哦");
        m.setContentType(STATUS_CONCERN_TYPE);
        m.setUserType(Message.USERTYPE_USER);
        m.setStatus(Message.STATUS_SENDING);
        return m;
    }

    /**
     * Each retry builds a new package and runs onStart again. With retryTime 3, the attempt at 3
     * fails, then the one at 2, then the one at 1, whose failure marks the message failed, giving
     * three attempts in all. A value of 1 or less gives a single attempt.
     */
    public void send(final int retryTime) {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {
            @Override
            public void onStart() {
                super.onStart();
                setStatus(Message.STATUS_SENDING);
                saveToDb();
                MessageList.getInstance().addNewMsg(StatusMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject jsonResult) throws JSONException {
                super.onSuccess(jsonResult);

                if (jsonResult.getBoolean("success")) {
                    JSONObject data = jsonResult.getJSONObject("data");
                    setMessageId(data.getLong("id"));
                    setTs(data.getInt("ts"));
                    setStatus(Message.STATUS_UNREAD);
                    saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    // A rejected reply counts as a failed attempt, the same as an error.
                    if (retryTime <= 1) {
                        setStatus(Message.STATUS_FAILED);
                        saveToDb();
                        MessageList.sendChangeNotification();
                    } else {
                        send(retryTime - 1);
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                if (retryTime <= 1) {
                    setStatus(Message.STATUS_FAILED);
                    saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    send(retryTime - 1);
                }
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            JSONObject data = new JSONObject();
            data.put("types", getType());
            data.put("content", getContent());
            sp.setData(data);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

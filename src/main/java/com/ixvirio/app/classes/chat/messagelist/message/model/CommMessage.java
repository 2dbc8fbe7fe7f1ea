/*
 * A chat message of type "comm" whose content is a JSON object built from commType, tips and text
 * fields, and which sends itself over the socket queue. getContent builds that JSON once and
 * stores it in the base content, while setContent only copies the known keys back into the fields.
 * send posts the type and content to the message controller's sendMessage action. The response
 * callbacks move the status from sending to unread or failed, persist it with saveToDb and notify
 * the message list after each change.
 */
package com.ixvirio.app.classes.chat.messagelist.message.model;

import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.SendSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class CommMessage extends Message {

    public static final String ONE_TYPE = "101";
    public static final String TWO_TYPE = "102";

    private String commType;
    private String textContnet;
    private String tips;

    public CommMessage() {
        super();
        setType("comm");
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTextContnet() {
        return textContnet;
    }

    public void setTextContnet(String textContnet) {
        this.textContnet = textContnet;
    }

    @Override
    public void send() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {

            @Override
            public void onStart() {
                // Before any reply the message is marked sending, persisted and added to the
                // in-memory list so it shows at once; the list change notice is sent with a delay.
                super.onStart();
                CommMessage.this.setStatus(Message.STATUS_SENDING);
                CommMessage.this.saveToDb();
                // 聊天列表里内存运存一份
                MessageList.getInstance().addNewMsg(CommMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // On success the server id and timestamp replace the local ones and the status
                // becomes unread; a reply with success false marks the message failed. getBoolean
                // throws JSONException when the key is missing, which leaves this callback.
                if (data.getBoolean("success")) {
                    LogUtil.d("LinkMessage sendSuccess data = {}", data.toString());
                    JSONObject _data = data.getJSONObject("data");
                    CommMessage.this.setMessageId(_data.getLong("id"));
                    CommMessage.this.setTs(_data.getInt("ts"));
                    CommMessage.this.setStatus(Message.STATUS_UNREAD);
                    CommMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    CommMessage.this.setStatus(Message.STATUS_FAILED);
                    CommMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Transport errors also show a failure toast, unlike a success-false reply.
                TipsToastTools.showLongToast("发送邀请失败");
                CommMessage.this.setStatus(Message.STATUS_FAILED);
                CommMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
            // Payload: "types" carries the message type and "content" the JSON string from
            // getContent.
            JSONObject jsonString = new JSONObject();
            jsonString.put("types", getType());
            jsonString.put("content", getContent());
            sp.setData(jsonString);
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContent() {
        // The built JSON is cached in the base content on first call, so fields changed after that
        // are not reflected. Empty or null fields are left out; e.g. commType "101" with no tips
        // or text gives {"type":"101"}.
        if (super.getContent() == null) {
            JSONObject object = new JSONObject();
            try {
                if (!StringUtils.isEmpty(commType)) {
                    object.put("type", commType);
                }
                if (!StringUtils.isEmpty(tips)) {
                    object.put("tips", tips);
                }
                if (!StringUtils.isEmpty(textContnet)) {
                    object.put("content", textContnet);
                }
                LogUtil.d("GameMessage content {}", object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.setContent(object.toString());
            return object.toString();
        } else {
            return super.getContent();
        }
    }

    @Override
    public void setContent(String content) {
        // Only keys present overwrite fields; the string itself is not stored in the base content,
        // so getContent rebuilds from these fields while the base content is still null. Invalid
        // JSON is printed and leaves all fields unchanged.
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("type")) {
                setCommType(object.optString("type"));
            }
            if (object.has("tips")) {
                setTips(object.optString("tips"));
            }
            if (object.has("content")) {
                setTextContnet(object.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * A chat message of type "card" for game invitations, whose content is JSON holding the gameType
 * code and which sends itself over the socket queue. getContent builds that JSON on first use and
 * caches it in the base content, while setContent only reads type back into gameType. send posts
 * type and content to the message controller's sendMessage action. From the response callbacks it
 * updates status, saves to the database, refreshes the message list and shows toasts.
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

public class GameMessage extends Message {

    /**
     * Codes stored in gameType and sent as the type key of the content.
     */
    public static final String CARD_INVITE_LISTEN = "104";
    public static final String CARD_INVITE_MATCH = "102";
    public static final String CARD_INVITE_MILLION = "103";
    public static final String CARD_INVITE_PK = "101";

    private String gameType;

    public GameMessage() {
        super();
        setType("card");
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    @Override
    public void send() {
        SocketPackage sp = new SendSocketPackage(new SocketResponse() {

            @Override
            public void onStart() {
                super.onStart();
                // Before any reply the message is saved as sending and added to the in-memory list
                // so it shows at once; the list notice is delayed.
                GameMessage.this.setStatus(Message.STATUS_SENDING);
                GameMessage.this.saveToDb();
                // 聊天列表里内存运存一份
                MessageList.getInstance().addNewMsg(GameMessage.this);
                MessageList.sendChangeNotificationWithDelay();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                if (data.getBoolean("success")) {
                    LogUtil.d("LinkMessage sendSuccess data = {}", data.toString());
                    // gameType must be set before send; every code except CARD_INVITE_LISTEN gets
                    // a success toast.
                    if (!GameMessage.this.gameType.equals(CARD_INVITE_LISTEN)) {
                        TipsToastTools.showLongToast("成功发送邀请");
                    }
                    // The server's id and timestamp replace local values and status moves to
                    // unread; a success-false reply marks it failed without a toast, while a
                    // transport error shows a failure toast.
                    JSONObject _data = data.getJSONObject("data");
                    GameMessage.this.setMessageId(_data.getLong("id"));
                    GameMessage.this.setTs(_data.getInt("ts"));
                    GameMessage.this.setStatus(Message.STATUS_UNREAD);
                    GameMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                } else {
                    GameMessage.this.setStatus(Message.STATUS_FAILED);
                    GameMessage.this.saveToDb();
                    MessageList.sendChangeNotification();
                }
            }

            @Override
            public void onError() {
                super.onError();
                TipsToastTools.showLongToast("发送邀请失败");
                GameMessage.this.setStatus(Message.STATUS_FAILED);
                GameMessage.this.saveToDb();
                MessageList.sendChangeNotification();
            }
        });
        sp.setAction("sendMessage");
        sp.setController("message");
        try {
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
        // Built once and cached in the base content, so gameType changes after the first call are
        // not sent; e.g. gameType "101" gives {"type":"101"} and an empty gameType gives {}.
        if (super.getContent() == null) {
            JSONObject object = new JSONObject();
            try {
                if (!StringUtils.isEmpty(gameType)) {
                    object.put("type", gameType);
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
        // Only the type key is read; the string itself is not kept in the base content, so
        // getContent rebuilds from gameType while that is null. Invalid JSON is printed and leaves
        // gameType unchanged.
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("type")) {
                setGameType(object.optString("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

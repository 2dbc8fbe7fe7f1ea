/*
 * Models one chat message and the operations on it; concrete message kinds subclass it and
 * implement send(). Each instance holds a local row id, a server message id, the sender uid, a
 * type string, a free-form content string, a status code, a recall flag and timestamps. It saves
 * itself through MessageDB.insertOrUpdate and converts to and from JSON with the MESSAGE_KEY_
 * names. Read receipts and recalls go out as socket packages whose response callbacks change this
 * instance's fields, save it, and notify MessageList or a weakly held RecallListener. Whether a
 * message is the user's or the lover's is found by comparing senderId with the signed-in account's
 * uid.
 */
package com.ixvirio.app.classes.chat.messagelist.message.basic;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.db.MessageDB;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.socket.ReadSocketPackage;
import com.ixvirio.app.net.socket.RecallSocketPackage;
import com.ixvirio.app.net.socket.SocketPackage;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Message implements MessageImp {

    /**
     * Callbacks for recall(): onStart when the request starts, onSuccess with the server message
     * id once the recall is saved, and onError with the server's error text, or null when the
     * request itself fails.
     */
    public interface RecallListener {
        void onStart();

        void onSuccess(long msgId);

        void onError(String msg);
    }

    /* 本地唯一id*/
    private long id = -1;

    /* 服务器消息id */
    private long messageId = -1;

    /* 发送人id */
    private long senderId = -1;

    /* 消息类型：text voice image... */
    private String type = null;

    /* 消息内容，不同消息的内容格式不一样 */
    private String content = null;

    /* 消息状态：0未读 1已读 -1发送中 -2发送失败 */
    private int status = STATUS_UNREAD;

    /* 是否撤回 */
    private int recall = 0;

    /* 是否已播放 */
    private boolean played = false;

    /* 消息发送的时间戳 */
    private long ts = (int) TimeTools.getAdjustCurrentSeconds();

    /* 消息是否已销毁 */
    private boolean isDestroyed;

    /* 已读消息的时间戳 */
    private long readTs;

    /**
     * Starts as an empty reference, so get() returns null and recall() skips every listener
     * callback until setRecallListener is called; the weak hold lets the listener be collected
     * while a request is pending.
     */
    private WeakReference<RecallListener> recallListenerWeakReference = new WeakReference<>(null);

    public void setRecallListener(RecallListener listener) {
        recallListenerWeakReference = new WeakReference<>(listener);
    }

    /* 用户类型 */
    public final static int USERTYPE_USER = 1;
    /**
     * setUserType treats any value other than USERTYPE_USER as the lover, and getUserType returns
     * only these two values.
     */
    public final static int USERTYPE_LOVER = 2;

    /* 数据库字段 */
    final public static String MESSAGE_KEY_ID = "id";
    /**
     * createJson and loadFromJson use these key names; recall() also sends MSG_TS, TYPES,
     * MSG_STATUS and CONTENT in its request body.
     */
    final public static String MESSAGE_KEY_SENDER = "sender_id";
    final public static String MESSAGE_KEY_CONTENT = "content";
    final public static String MESSAGE_KEY_STATUS = "status";
    final public static String MESSAGE_KEY_TS = "ts";
    final public static String MESSAGE_KEY_TYPES = "types";
    final public static String MESSAGE_KEY_MSG_STATUS = "msg_status";
    final public static String MESSAGE_KEY_MSG_TS = "msg_ts";
    final public static String MESSAGE_KEY_IS_RECALL = "is_recall";

    /* 消息类型 */
    final public static String TYPE_TEXT = "text";
    final public static String TYPE_PHOTO = "image";
    final public static String TYPE_VOICE = "voice";
    final public static String TYPE_FACE = "emotion";
    final public static String TYPE_STATUS = "status";
    final public static String TYPE_COMM = "comm";
    final public static String TYPE_VOI = "voi";
    final public static String TYPE_GAME = "card";
    final public static String TYPE_DISPOSABLE_IMAGE = "disposable_image";
    final public static String TYPE_LINK = "link";
    final public static String TYPE_SHORT_VIDEO = "short_video";

    /* 消息状态 */
    public static final int STATUS_FAILED = -2;
    public static final int STATUS_SENDING = -1;
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;
    public static final int STATUS_UNUSERD = -3;

    /*是否需要在前面插入时间戳*/
    public boolean isTimeTag = false;
    private boolean isLocationMsg = false;

    /**
     * Each subclass supplies its own send().
     */
    public abstract void send();


    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setType(String messageType) {
        this.type = messageType;
    }

    public String getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    @SuppressWarnings("unused")
    public JSONObject getContentJson() throws JSONException {
        return new JSONObject(this.getContent());
    }

    public long getTs() {
        return this.ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @SuppressWarnings("unused")
    public boolean isRecall() {
        // Only the value 1 counts as recalled; setRecall stores any int, so a value of 2 reads
        // back as false here.
        return recall == 1;
    }

    public int getRecall() {
        return recall;
    }

    /**
     * 是否消息已撤回
     */
    public void setRecall(int recall) {
        this.recall = recall;
    }

    /**
     * 是否消息已撤回
     */
    public void setRecallByBoolean(boolean isRecall) {
        if (isRecall) {
            this.recall = 1;
        } else {
            this.recall = 0;
        }
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    /**
     * 消息状态
     * -2 发送失败
     * -1 发送中
     * 0 未读
     * 1 已读（大于1的状态都按已读处理）
     */
    public int getStatus() {
        // Clamps any value above 1 to STATUS_READ and writes it back, so a stored 3 is returned as
        // 1 and stays 1 afterward.
        if (status >= STATUS_READ) {
            status = STATUS_READ;
        }
        return status;
    }

    /**
     * 消息状态
     * -2发送失败、-1发送中、0没有阅读、1已阅读
     * 已读的消息状态不再改变
     */
    public void setStatus(final int status) {
        // Once a message is read its status is locked; for example, setStatus(STATUS_FAILED) after
        // it is read leaves 1. loadFromJson assigns the field directly and does not go through
        // this lock.
        if (this.status != STATUS_READ) {
            this.status = status;
        }
    }

    public void setUserType(int type) {
        if (type == USERTYPE_USER) {
            // Any type other than USERTYPE_USER takes the lover's uid from the account's couple
            // info.
            senderId = AccountManager.getAccount().getUid();
        } else {
            senderId = AccountManager.getAccount().getCoupleInfo().getLoverUid();
        }
    }

    public int getUserType() {
        // Any senderId that is not the current uid counts as the lover, including the default of
        // -1.
        if (senderId == AccountManager.getAccount().getUid()) {
            return USERTYPE_USER;
        } else {
            return USERTYPE_LOVER;
        }

    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getReadTs() {
        return readTs;
    }

    public void setReadTs(long readTs) {
        this.readTs = readTs;
    }

    @Override
    public void saveToDb() {
        // Opens a new MessageDB on every call and inserts or updates the row for this message.
        MessageDB db = new MessageDB();
        db.insertOrUpdate(this);
    }

    public static class saveListener {
        public void onSuccess() {}

        public void onFailed() {}
    }

    /**
     * The id is passed to updateStatusByMsgId, so it is matched as a server message id rather than
     * a local row id.
     */
    public static void updateStatusToDb(long id, int status, long ts) {
        MessageDB db = new MessageDB();
        db.updateStatusByMsgId(id, status, ts);
    }

    public void updateReadStatusToServer() {
        LogUtil.d("updateReadStatusToServer type = {} status = {} content = {}",
                getUserType(),
                getStatus(),
                getContent());
        // Sends a read receipt only for the lover's unread messages; the user's own messages and
        // messages that are read, sending or failed are skipped.
        if (getUserType() == USERTYPE_LOVER && getStatus() == STATUS_UNREAD) {
            LogUtil.d("updateReadStatusToServer 发送到服务器");
            try {
                SocketPackage sp = new ReadSocketPackage(new SocketResponse() {
                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        // Marks the message read only when the response's "success" key is true.
                        if (data.optBoolean("success")) {
                            // The message is marked read and saved only after the server confirms
                            // it; a missing or false "success" leaves it unread.
                            setStatus(Message.STATUS_READ);
                            saveToDb();
                        }
                        super.onSuccess(data);
                    }
                });
                sp.setController("message");
                sp.setAction("readMessage");
                JSONObject dataV2 = new JSONObject();
                // The request identifies the message by its server messageId, not by its local id.
                dataV2.put("id", getMessageId());
                sp.setData(dataV2);
                sp.send();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(true, "updateReadStatusToServer type = {} status = {}", getUserType(), getStatus());
            }
        }
    }

    /**
     * 撤回单条信息
     */
    public void recall() {
        // The response callbacks update this message and notify the weakly held listener, if it is
        // still reachable.
        SocketPackage sp = new RecallSocketPackage(new SocketResponse() {
            @Override
            public void onStart() {
                RecallListener recallListener = recallListenerWeakReference.get();
                if (recallListener != null) {
                    recallListener.onStart();
                }
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                RecallListener recallListener = recallListenerWeakReference.get();
                // getBoolean throws JSONException when "success" is missing, and that exception
                // leaves this callback before any listener is told.
                if (data.getBoolean("success")) {
                    setRecallByBoolean(true);
                    saveToDb();
                    if (recallListener != null) {
                        recallListener.onSuccess(getMessageId());
                    }
                    // Runs after the recall flag is saved, so the redrawn list shows the message
                    // as recalled.
                    MessageList.sendChangeNotificationWithCurrentPosition();
                } else {
                    if (recallListener != null) {
                        // The listener gets onError only when the response carries an "error"
                        // object; a false "success" without one produces no callback.
                        JSONObject errorJson = data.optJSONObject("error");
                        if (errorJson != null) {
                            recallListener.onError(errorJson.optString("message"));
                        }
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                RecallListener recallListener = recallListenerWeakReference.get();
                if (recallListener != null) {
                    recallListener.onError(null);
                }
            }
        });
        sp.setAction("recallMessage");
        sp.setController("message");

        JSONObject dataV2 = new JSONObject();
        try {
            dataV2.put("id", getMessageId());
            dataV2.put(MESSAGE_KEY_MSG_TS, getTs());
            dataV2.put(MESSAGE_KEY_TYPES, getType());
            // getStatus clamps the status here, so a stored value above 1 is sent as 1.
            dataV2.put(MESSAGE_KEY_MSG_STATUS, getStatus());
            dataV2.put(MESSAGE_KEY_CONTENT, getContent());
            sp.setData(dataV2);
            // Sent with sendOnQueue, whereas updateReadStatusToServer calls send.
            sp.sendOnQueue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除消息
     */
    public void delete() {
        // Removes the row by local id, then drops the message from the shared MessageList and
        // triggers a redraw; delHistory below does only the database step.
        MessageDB messageDB = new MessageDB();
        messageDB.delete(this.getId());
        MessageList.getInstance().remove(this);
        MessageList.sendChangeNotification();
    }

    public void delHistory() {
        MessageDB messageDB = new MessageDB();
        messageDB.delete(this.getId());
    }

    public JSONObject createJson() {
        // Writes the server messageId under "id" and the raw status field, without the clamping
        // that getStatus applies.
        JSONObject o = new JSONObject();
        try {
            o.put(MESSAGE_KEY_ID, messageId);
            o.put(MESSAGE_KEY_SENDER, senderId);
            o.put(MESSAGE_KEY_TYPES, type);
            o.put(MESSAGE_KEY_CONTENT, this.getContent());
            o.put(MESSAGE_KEY_STATUS, status);
            o.put(MESSAGE_KEY_TS, ts);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return o;
    }

    public void loadFromJson(JSONObject json) {
        try {
            // Each getter throws on a missing key; fields assigned before that point keep their
            // new values and the rest keep their old ones, because the exception is only printed.
            messageId = json.getLong(MESSAGE_KEY_ID);
            senderId = json.getLong(MESSAGE_KEY_SENDER);
            setContent(json.getString(MESSAGE_KEY_CONTENT));
            status = json.getInt(MESSAGE_KEY_STATUS);
            ts = json.getInt(MESSAGE_KEY_TS);
            type = json.getString(MESSAGE_KEY_TYPES);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    /**
     * DisposablePhotoMessageFactory reads this flag to choose the destroyed-photo image.
     */
    public boolean isDestroyed() {
        return isDestroyed;
    }

    public void setDestroyed(boolean destroyed) {
        isDestroyed = destroyed;
    }

    public boolean isLocationMsg() {
        return isLocationMsg;
    }

    public void setLocationMsg(boolean locationMsg) {
        isLocationMsg = locationMsg;
    }
}

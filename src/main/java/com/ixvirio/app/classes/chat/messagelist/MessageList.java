package com.ixvirio.app.classes.chat.messagelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.classes.chat.MessageListAdapter;
import com.ixvirio.app.classes.chat.event.MessageEvent;
import com.ixvirio.app.classes.chat.history.HistoryJsonBean;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.db.MessageDB;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.SocketResponse;
import com.ixvirio.app.net.message.MsgHttpHelper;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.net.socket.SocketPackage;
import com.ixvirio.app.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages in memory, oldest first, shared by the chat screen and every message model.
 * Older pages come from the database first and from the server once the database has no more;
 * new ones come from the chat socket when it pushes (see {@link #getNews()}).
 * Listeners hear of changes through {@link MessageEvent}.
 */
public class MessageList {

    /** Set by the list view while the user scrolls. */
    public static boolean isScrolling = false;

    /** Delay of {@link #sendChangeNotificationWithDelay()}, so a just-sent row is laid out first. */
    private static final long NOTIFY_DELAY_MS = 200;

    private static MessageList instance;

    private final MsgVectorMap<Message> messages = new MsgVectorMap<>();
    private boolean dbHasMore = true;
    private boolean serverHasMore = true;
    private boolean loadingServerMsgError = false;

    /** A push on the chat socket tells of new messages: they are fetched, kept and shown. */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getNews();
        }
    };

    private MessageList() {
        AppTools.registerReceiver(false, pushReceiver, new IntentFilter(SocketManager.ACTION_SOCKET_ON_PUSH_RECIEIVED));
    }

    public static synchronized MessageList getInstance() {
        if (instance == null) {
            instance = new MessageList();
        }
        return instance;
    }

    /** Drops the instance, as on an account change; the next getInstance starts empty. */
    public static synchronized void release() {
        if (instance != null) {
            AppTools.unregisterReceiver(false, instance.pushReceiver);
        }
        instance = null;
    }

    /** Listeners refresh and scroll to the bottom only when the reader is near it. */
    public static void sendChangeNotification() {
        EventBus.postMain(MessageEvent.class).onMessageRecv(false, -2);
    }

    /** Listeners refresh and keep the list where it is. */
    public static void sendChangeNotificationWithCurrentPosition() {
        EventBus.postMain(MessageEvent.class).onMessageRecv(true, 0);
    }

    /** Listeners refresh a moment later and scroll to the bottom. */
    public static void sendChangeNotificationWithDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.postMain(MessageEvent.class).onMessageRecv(false, -1);
            }
        }, NOTIFY_DELAY_MS);
    }

    public synchronized int size() {
        return messages.size();
    }

    public synchronized Object[] toArray() {
        return messages.toArray();
    }

    public synchronized void clear() {
        messages.clear();
        dbHasMore = true;
        serverHasMore = true;
        loadingServerMsgError = false;
    }

    public synchronized boolean remove(Message message) {
        return messages.remove(message);
    }

    /** Adds a message at the end unless one with its server id is already there. */
    public synchronized void addNewMsg(Message message) {
        messages.add(message);
    }

    /** A copy of the list up to and including the given message, or null when it is not there. */
    public synchronized List<Message> getMessageList(Message last) {
        int index = messages.indexOf(last);
        if (index < 0) {
            return null;
        }
        return new ArrayList<>(messages.subList(0, index + 1));
    }

    public synchronized Message findMsgFromMemory(long messageId) {
        for (Message message : messages) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    /** Puts the given copy in place of the message with the same server id. */
    public synchronized void updateMemoryMsg(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId() == message.getMessageId()) {
                messages.set(i, message);
                return;
            }
        }
    }

    /** Photos of the list in order, burn-after-reading ones left out. */
    public synchronized List<Message> getAllPhoto() {
        List<Message> photos = new ArrayList<>();
        for (Message message : messages) {
            if (message instanceof PhotoMessage && !(message instanceof DisposablePhotoMessage)) {
                photos.add(message);
            }
        }
        return photos;
    }

    /**
     * The first of the lover's voice messages after the given one that is not played yet, with its
     * list position (the adapter's header is position 0), or null.
     */
    public synchronized VoiceMessage getNextLoverVoiceMessage(VoiceMessage current) {
        int index = messages.indexOf(current);
        for (int i = index + 1; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message instanceof VoiceMessage && message.getUserType() == Message.USERTYPE_LOVER
                    && !message.isPlayed() && !message.isRecall()) {
                VoiceMessage voiceMessage = (VoiceMessage) message;
                voiceMessage.setPosition(i + 1);
                return voiceMessage;
            }
        }
        return null;
    }

    /** Marks a burn-after-reading photo destroyed in memory and in the database. */
    public synchronized void updateDisposableMsgDestroyStatus(DisposablePhotoMessage message) {
        message.setDestroyed(true);
        Message inList = findMsgFromMemory(message.getMessageId());
        if (inList != null) {
            inList.setDestroyed(true);
        }
        message.saveToDb();
    }

    public boolean isHasMore() {
        return dbHasMore || serverHasMore;
    }

    public boolean isDbHasMore() {
        return dbHasMore;
    }

    public boolean isServerHasMore() {
        return serverHasMore;
    }

    public boolean isLoadingServerMsgError() {
        return loadingServerMsgError;
    }

    public void setLoadingServerMsgError(boolean loadingServerMsgError) {
        this.loadingServerMsgError = loadingServerMsgError;
    }

    /**
     * The time of the oldest listed message, which need not be the first listed: a photo or a voice
     * message is listed as its upload starts, a sticker sent before them only once the socket takes
     * it. Asked before a later message, the server's page would hold only listed messages, and the
     * header would ask for it again at each layout.
     */
    private synchronized long oldestTs() {
        long oldest = Long.MAX_VALUE;
        for (Message message : messages) {
            oldest = Math.min(oldest, message.getTs());
        }
        return oldest;
    }

    /** Puts older messages in front, keeping their order, and keeps the first old row in view. */
    private void insertOlder(List<? extends Message> older) {
        int added = 0;
        synchronized (this) {
            for (int i = older.size() - 1; i >= 0; i--) {
                Message message = older.get(i);
                if (!isListed(message)) {
                    messages.add(0, message);
                    added++;
                }
            }
        }
        EventBus.postMain(MessageEvent.class).onMessageRecv(false, added + 1);
    }

    /**
     * Whether the list holds this message already, as this object, as another copy of its
     * database row (a message sent while the page loads is read back from the database too), or,
     * for the server's page, which carries one just sent too, as the copy that has its server id
     * or as the one still sending, of the same sender, type and content, made before the server kept it.
     */
    private synchronized boolean isListed(Message message) {
        for (Message listed : messages) {
            if (listed == message || listed.getId() == message.getId()
                    || message.getMessageId() != MsgVectorMap.INVALID_ID && listed.getMessageId() == message.getMessageId()
                    || listed.getStatus() == Message.STATUS_SENDING && listed.getSenderId() == message.getSenderId()
                    && TextUtils.equals(listed.getType(), message.getType())
                    && TextUtils.equals(listed.getContent(), message.getContent()) && listed.getTs() <= message.getTs()) {
                return true;
            }
        }
        return false;
    }

    /** Reads up to count messages older than the oldest in memory from the database. */
    public void loadBeforeFromDb(int count) {
        List<Message> older = new MessageDB().queryBefore(oldestTs(), count);
        if (older == null || older.size() < count) {
            dbHasMore = false;
        }
        if (older != null && !older.isEmpty()) {
            insertOlder(older);
        }
    }

    /** Asks the server for the page before the oldest message and saves what comes back. */
    public void loadBeforeFromServer(final MessageListAdapter adapter) {
        long ts = oldestTs();
        new MsgHttpHelper(new HttpResponse(null) {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                HistoryJsonBean bean = JsonUtils.parseJsonToMsg(response.toString());
                List<Message> older = bean.getMsgList();
                if (older == null || older.isEmpty()) {
                    serverHasMore = false;
                    sendChangeNotificationWithCurrentPosition();
                } else {
                    for (Message message : older) {
                        if (!isListed(message)) {
                            message.saveToDb();
                        }
                    }
                    insertOlder(older);
                }
                adapter.refreshComplete();
            }

            @Override
            public void onError(int errorCode) {
                loadingServerMsgError = true;
                adapter.refreshComplete();
                sendChangeNotificationWithCurrentPosition();
            }
        }).getHistory(ts == Long.MAX_VALUE ? 0 : ts, "prev");
    }

    /**
     * Asks the chat socket for the messages not yet received ("new", and "update" for changed
     * ones), keeps and lists each that is not listed yet, and confirms their ids to the server.
     */
    public void getNews() {
        SocketPackage request = new SocketPackage(new SocketResponse() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject data = result.optJSONObject("data");
                if (data == null) {
                    return;
                }
                JSONArray timeline = new JSONArray();
                for (String key : new String[]{"new", "update"}) {
                    JSONArray part = data.optJSONArray(key);
                    for (int i = 0; part != null && i < part.length(); i++) {
                        timeline.put(part.getJSONObject(i));
                    }
                }
                if (timeline.length() == 0) {
                    return;
                }
                HistoryJsonBean bean = JsonUtils.parseJsonToMsg(new JSONObject().put("timeline", timeline).toString());
                StringBuilder ids = new StringBuilder();
                for (Message message : bean.getMsgList()) {
                    message.saveToDb();
                    if (findMsgFromMemory(message.getMessageId()) == null) {
                        addNewMsg(message);
                    } else {
                        updateMemoryMsg(message);
                    }
                    ids.append(ids.length() == 0 ? "" : ",").append(message.getMessageId());
                }
                sendChangeNotification();
                SocketPackage confirm = new SocketPackage();
                confirm.setController("message");
                confirm.setAction("confirmMessageReceive");
                confirm.setData(new JSONObject().put("ids", ids.toString()));
                confirm.sendOnQueue();
            }
        });
        request.setController("message");
        request.setAction("getNewMessage");
        request.setData(new JSONObject());
        request.send();
    }
}

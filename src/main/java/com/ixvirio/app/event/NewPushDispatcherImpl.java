/*
 * Turns chat pushes into batched notification events. dispatchNTcpPush parses the push target URI
 * and routes on its path, feeding new or recalled chat messages into an Rx stream built in the
 * constructor. That stream gathers items for 500 ms, keeps the newest message per group, looks up
 * each group's contact name and avatar, and posts one notification event per group on the main
 * thread. Other paths go to social push listeners as plain message events.
 */
package com.ixvirio.app.event;

import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.common.event.SocialPushMessageEvent;
import com.dorrotro.common.event.account.AccountAuthFailedEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.entity.account.ErrorMsgEntity;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.data.ntcp.NTcpManager;
import com.ixvirio.app.data.ntcp.NewPushDispatcher;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.social.chat.manager.ProcessChatPushMsg;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class NewPushDispatcherImpl implements NewPushDispatcher {


    private final Gson mGson = AppTools.getGson();

    private Context mContext;

    /**
     * Entry into the buffered stream; it is set inside the OnSubscribe callback when the
     * constructor subscribes, and dispatchNTcpPush calls it without a null check.
     */
    private ReceiveNewMsg receiveNewMsg;

    private DatabaseFactory databaseFactory;

    public NewPushDispatcherImpl() {
        mContext = Utils.getApp();
        databaseFactory = new DatabaseFactory(mContext);

        // The callback emits nothing itself; it stores a bridge in receiveNewMsg, so items flow
        // only when dispatchNTcpPush calls onReceiveNewMsg.
        Observable.unsafeCreate(new Observable.OnSubscribe<NotificationEntity>() {

            @Override
            public void call(final Subscriber<? super NotificationEntity> subscriber) {
                receiveNewMsg = new ReceiveNewMsg() {
                    @Override
                    public void onReceiveNewMsg(NotificationEntity messageObject) {
                        // Once the subscriber is gone, incoming entities are dropped.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(messageObject);
                    }
                };
            }
        }).buffer(500, TimeUnit.MILLISECONDS).filter(new Func1<List<NotificationEntity>, Boolean>() {
            @Override
            public Boolean call(List<NotificationEntity> notificationEntities) {
                // A timed buffer emits a list every 500 ms even when nothing arrived; empty lists
                // are dropped here so the subscriber sees only real batches.
                return notificationEntities.size() > 0;
            }
        }).subscribe(new DefaultErrorHandleSubscriber<List<NotificationEntity>>() {
            @Override
            public void onNext(List<NotificationEntity> messageObjects) {
                // Keyed by group id in first-seen order. A later message replaces an earlier one
                // unless its date is strictly smaller, so on equal dates the later arrival wins.
                // Example: g1 date 5, g1 date 3, g2 date 7 keeps g1 at 5 and g2 at 7, giving two
                // notifications with g1 first.
                Map<String, NotificationEntity> temp = new LinkedHashMap<>();
                for (NotificationEntity newMsg : messageObjects) {
                    NotificationEntity tmpMsg = temp.get(newMsg.getMessageObject().getGroupId());
                    if (tmpMsg != null) {
                        LogUtil.d("newMsg date:{} tmpMsg date:{}", newMsg.getMessageObject().getDate(), tmpMsg.getMessageObject().getDate());
                    }
                    if (tmpMsg != null && newMsg.getMessageObject().getDate() < tmpMsg.getMessageObject().getDate()) {
                        //当时间比已有消息时间小，则不更新,保证取到最后的消息
                        continue;
                    } else {
                        temp.put(newMsg.getMessageObject().getGroupId(), newMsg);
                    }
                }

                // One contact lookup and one event per remaining group. The timed buffer emits on
                // RxJava's default computation scheduler, so this runs off the thread that called
                // dispatchNTcpPush.
                for (Map.Entry<String, NotificationEntity> entry : temp.entrySet()) {
                    ContactDBEntity contactDBEntity = null;
                    try {
                        // Matches a contact row of type 2 with this group id; limit(1) means
                        // unique() sees at most one row.
                        contactDBEntity = databaseFactory.getUserDaoSession()
                                .getContactDBEntityDao().queryBuilder()
                                .where(ContactDBEntityDao.Properties.Type.eq(2),
                                        ContactDBEntityDao.Properties.GroupId.eq(entry.getValue().getMessageObject().getGroupId()))
                                .limit(1)
                                .build()
                                .unique();
                    } catch (Exception e) {
                        // A failed lookup is logged and reported to the crash reporter, and the
                        // notification is still sent with an empty name and avatar.
                        LogUtil.e(e.getMessage());
                        CrashReport.postCatchedException(e);
                    }
                    String name = "";
                    String avatar = "";
                    if (contactDBEntity != null) {
                        name = contactDBEntity.getName();
                    }
                    if (contactDBEntity != null) {
                        avatar = contactDBEntity.getAvatar();
                    }
                    LogUtil.d("新消息 {} {}", name, avatar);
                    // The message object fills both of the first two parameters, followed by the
                    // contact's name, avatar and the jump target chosen in dispatchNTcpPush.
                    EventBus.postMain(SocialPushMessageEvent.class).onNotificationPush(entry.getValue().getMessageObject(), entry.getValue().getMessageObject(), name, avatar, entry.getValue().getJumpUri());
                }
            }
        });
    }

    /**
     * Dispatch ntcp push msg to listeners
     *
     * @param msgPush
     * @return Boolean
     */
    @Override
    public boolean dispatchNTcpPush(MsgV2 msgPush) {
        try {
            // A null push or an empty target URI returns false before any parsing.
            if (null == msgPush || StringUtils.isEmpty(msgPush.getTarget_uri())) {
                return false;
            }
            // A malformed URI throws here. Like every exception in this method, it is logged and
            // reported, and the method then returns true.
            URI uri = new URI(msgPush.getTarget_uri());
            String path = uri.getPath();
            if (StringUtils.isEmpty(path)) {
                return false;
            }
            // Default jump target. A non-empty jump query parameter replaces it: a target ending
            // in ?jump=abc yields jumpUri abc.
            String jumpUri = "ixvirio.social.chat.home";
            Map<String, String> paramsMap = XTcpPush.splitQuery(uri);
            if (null != paramsMap && !StringUtils.isEmpty(paramsMap.get("jump"))) {
                jumpUri = paramsMap.get("jump");
            }
            LogUtil.d("Dispatching push by path. ");
            LogUtil.d("ntcp path -> {} uri -> {} jump {}", path, msgPush == null ? null : msgPush.getTarget_uri(), jumpUri);
            switch (path) {
                case "/chat/new":
                    // Returns null when the push yields no chat message; this case then returns
                    // false and queues nothing.
                    WCMessageObject messageObject = ProcessChatPushMsg.processPushChatMsg(msgPush, databaseFactory);
                    if (messageObject != null) {
                        NotificationEntity notificationEntity = new NotificationEntity();
                        notificationEntity.setMessageObject(messageObject);
                        notificationEntity.setJumpUri(jumpUri);
                        // Queues the item into the 500 ms batch; the notification itself is posted
                        // later from the stream.
                        receiveNewMsg.onReceiveNewMsg(notificationEntity);
                        // Message types 3 and 6 also upload the highest received sequence; other
                        // types only queue the notification.
                        switch (messageObject.getMsgType()) {
                            case 3:
                            case 6:
                                NTcpManager.uploadMaxRecvSeq();
                                break;
                        }
                        return true;
                    } else {
                        LogUtil.d("messageObject == null");
                    }
                    return false;
                case "/single/chat/recall":
                    // A recall that yields a message object goes into the same batch as new
                    // messages, but this case returns false whether or not one was produced.
                    WCMessageObject recallMessageObject = ProcessChatPushMsg.processRecallMsg(msgPush, databaseFactory);
                    LogUtil.d("recallMessageObject:{}", recallMessageObject);
                    if (recallMessageObject != null) {
                        NotificationEntity notificationEntity = new NotificationEntity();
                        notificationEntity.setMessageObject(recallMessageObject);
                        notificationEntity.setJumpUri(jumpUri);
                        receiveNewMsg.onReceiveNewMsg(notificationEntity);
                    }
                    return false;
                // Matched but ignored; control reaches the final return true.
                case "/xtcp_auth/user":
                    break;
                default:
                    // Any other path goes to social push listeners along with the parsed path.
                    EventBus.postMain(SocialPushMessageEvent.class).onMessagePush(msgPush, path);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            CrashReport.postCatchedException(e);
        }
        return true;
    }

    /**
     * Parses the JSON in the push header's status field; only code 13 builds an ErrorMsg, and only
     * then is an auth-failed event posted. Any parse failure is printed and leaves errorMsg null,
     * so no event is sent.
     */
    private void processLogout(XTcpPush push) {
        ErrorMsg errorMsg = null;

        try {
            String body = push.getHeader().getStatus();
            LogUtil.d("logout body={}", body);
            ErrorMsgEntity ret = mGson.fromJson(body, ErrorMsgEntity.class);

            if (ret.getCode() == 13) {
                errorMsg = new ErrorMsg();
                errorMsg.setCode(ret.getCode());
                errorMsg.setType(ret.getType());
                errorMsg.setMessage(ret.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (errorMsg != null) {
            EventBus.postMain(AccountAuthFailedEvent.class).onAuthFailed();
        }
    }

    /**
     * Bridge between dispatchNTcpPush and the subscriber set up in the constructor.
     */
    interface ReceiveNewMsg {
        void onReceiveNewMsg(NotificationEntity messageObject);
    }


    /**
     * Pairs a processed chat message with the jump target taken from its push URI; the stream
     * groups these by the message's group id and date.
     */
    private class NotificationEntity {
        //跳转
        private String jumpUri;
        private WCMessageObject messageObject;

        public String getJumpUri() {
            return jumpUri;
        }

        public void setJumpUri(String jumpUri) {
            this.jumpUri = jumpUri;
        }

        public WCMessageObject getMessageObject() {
            return messageObject;
        }

        public void setMessageObject(WCMessageObject messageObject) {
            this.messageObject = messageObject;
        }
    }

}

/*
 * Stores and queries chat messages in the local greenDAO database, one conversation per groupId,
 * and keeps the matching contact row (last message id and seq, unread count, history flag) in step
 * with message changes. Many methods wrap their work in RxJava 1 Observables built with
 * fromCallable or defer, so the queries run on subscription and not when the method is called.
 * Writes that touch several rows or both tables run inside daoSession transactions and post
 * ContactDbEvent, NewPushMsgEvent or SendMsgEvent through EventBus.postMain. Messages created on
 * this device get negative seqs from insertNewMessage, while messages saved from history keep the
 * seq they arrive with. Paging queries read newest first and reverse the list so index 0 is the
 * oldest message.
 */
package com.ixvirio.app.social.chat.api;

import android.text.TextUtils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.MessageDBEntityDao;
import com.ixvirio.app.database.bean.nchat.ContactDBEntity;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.event.ContactDbEvent;
import com.ixvirio.app.social.chat.event.NewPushMsgEvent;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.manager.WCContactsModelMapper;
import com.ixvirio.app.social.chat.manager.WCMessageMapper;
import com.ixvirio.app.social.chat.model.WCMessageMedia;
import com.ixvirio.app.social.chat.model.WCMessageObject;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;
import com.ixvirio.app.utils.extras.RequestIdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

/**
 * Uses daoSession and the DAO accessors inherited from FriendAndMessageLocalDataSource; the
 * injected DatabaseFactory is only passed to the superclass constructor.
 */
public class WCMessageLocalDataSource extends FriendAndMessageLocalDataSource implements WCMessageDataSourceCommon<MessageDBEntity> {

    @Inject
    public WCMessageLocalDataSource(DatabaseFactory databaseFactory) {
        super(databaseFactory);
    }

    /**
     * Pages backwards from the anchor message at (groupId, seq). It first takes older rows that
     * share the anchor's date and have a smaller seq, and then, if the page is still short, rows
     * with an earlier date; both sets are newest first. The map step reverses the page to oldest
     * first. Example: pageSize 20, five same-date rows found, diff 15, so up to 15 earlier-date
     * rows are appended and 20 rows are reversed. The log call runs when the method is called, the
     * queries only on subscription.
     */
    @Override
    public Observable<List<MessageDBEntity>> getBeforeMessageList(final String groupId, final long seq, final int pageSize) {
        LogUtil.d("wcchat im 拉取历史数据：{} {} {}", groupId, seq, pageSize);
        return Observable
                .fromCallable(() -> {
                    final MessageDBEntity messageDBEntity = loadMessage(groupId, seq);
                    if (messageDBEntity == null) {
                        // There is no anchor message for this groupId and seq, so an empty page
                        // is returned.
                        return new ArrayList<MessageDBEntity>();
                    }
                    // Several messages can share one date value, so rows on the anchor's own date
                    // are separated by seq; a plain date-below query alone would skip them.
                    List<MessageDBEntity> items = loadBeforeSameDateMessage(groupId, messageDBEntity.getSeq(), messageDBEntity.getDate(), pageSize);
                    if (items.size() > 0) {
                        int diff = pageSize - items.size();
                        if (diff > 0) {
                            // The earlier-date rows go after the same-date rows, so the combined
                            // list stays in descending order before it is reversed.
                            items.addAll(queryLessThanDateMessage(groupId, messageDBEntity.getDate(), diff));
                        }
                        return items;
                    } else {
                        // No older rows on the anchor's date: the whole page comes from earlier
                        // dates.
                        return queryLessThanDateMessage(groupId, messageDBEntity.getDate(), pageSize);
                    }
                })
                .map(items -> {
                    // 反转
                    Collections.reverse(items);
                    return items;
                });
    }

    /**
     * Returns at most pageSize non-deleted rows of groupId whose date equals the anchor's date and
     * whose seq is below the anchor's seq, highest seq first. Negative local seqs are below any
     * positive anchor seq, so they are included here.
     */
    private List<MessageDBEntity> loadBeforeSameDateMessage(final String groupId, final long seq, final long date, final int pageSize) {
        QueryBuilder<MessageDBEntity> queryBuilder = getMessageDBEntityDao().queryBuilder();
        queryBuilder.where(
                MessageDBEntityDao.Properties.GroupId.eq(groupId),
                MessageDBEntityDao.Properties.Seq.lt(seq),
                MessageDBEntityDao.Properties.Date.eq(date),
                MessageDBEntityDao.Properties.Delete.eq(false)
        );
        queryBuilder.orderDesc(
                MessageDBEntityDao.Properties.Seq
        );
        queryBuilder.limit(pageSize);

        return queryBuilder.list();
    }


    /**
     * Rows strictly older than date, non-deleted, newest date first with seq breaking ties inside
     * one date. greenDAO applies the limit in SQL after the ORDER BY, so these are the pageSize
     * most recent older rows.
     */
    private List<MessageDBEntity> queryLessThanDateMessage(String groupId, long date, int pageSize) {
        return getMessageDBEntityDao().queryBuilder()
                .where(
                        MessageDBEntityDao.Properties.GroupId.eq(groupId),
                        MessageDBEntityDao.Properties.Date.lt(date),
                        MessageDBEntityDao.Properties.Delete.eq(false)
                )
                .limit(pageSize)
                .orderDesc(MessageDBEntityDao.Properties.Date)
                .orderDesc(MessageDBEntityDao.Properties.Seq)
                .build()
                .list();
    }

    /**
     * 获取当前聊天会话的最小seq
     */
    public long getMiniSeqByGroupId(final String groupId) {
        // Only seq > 0 is considered, so negative local seqs never count, while delete-flagged
        // rows do. Example: a group with seqs -9000, 5 and 12 gives 5; a group with only local
        // messages, or with no messages, gives 0.
        List<MessageDBEntity> items = getMessageDBEntityDao().queryBuilder()
                .where(
                        MessageDBEntityDao.Properties.GroupId.eq(groupId),
                        MessageDBEntityDao.Properties.Seq.gt(0)
                )
                .orderAsc(MessageDBEntityDao.Properties.Seq)
                .limit(1)
                .build()
                .list();
        if (items.size() == 0) {
            return 0L;
        }
        return items.get(0).getSeq();
    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        return null;
    }

    /**
     * In one transaction, sets readState 0 on every message in the group whose readState is 1 (the
     * value saveMessageFromHistory gives unread incoming messages), then zeroes the contact's
     * unread count. Emits true when the work is done.
     */
    @Override
    public Observable<Object> markAllNewMsgRead(final String groupId) {
        return Observable.fromCallable(() -> {
            daoSession.runInTx(() -> {
                List<MessageDBEntity> items = getMessageDBEntityDao().queryBuilder()
                        .where(
                                MessageDBEntityDao.Properties.GroupId.eq(groupId),
                                MessageDBEntityDao.Properties.ReadState.eq(1)
                        ).build().list();
                if (items.size() > 0) {
                    for (MessageDBEntity messageDBEntity : items) {
                        messageDBEntity.setReadState(0);
                    }
                    // updateInTx writes all changed rows as one batch.
                    getMessageDBEntityDao().updateInTx(items);
                }

                // Runs even when no message had readState 1, so a contact whose unread count is
                // above zero is still cleared.
                clearContactUnreadCount(groupId);

            });
            return true;
        });
    }

    /**
     * 清除对应好友的消息未读数量
     */
    private void clearContactUnreadCount(final String groupId) {
        // unique() returns null when no contact row matches the groupId; greenDAO throws if more
        // than one row matches.
        final ContactDBEntity contactDBEntity = getContactDBEntityDao()
                .queryBuilder()
                .where(
                        ContactDBEntityDao.Properties.GroupId.eq(groupId)
                )
                .build()
                .unique();
        // The event is only posted when the count actually changes, so calling this on a contact
        // already at zero writes nothing and posts nothing.
        if (contactDBEntity != null && contactDBEntity.getUnReadCount() > 0) {
            contactDBEntity.setUnReadCount(0);
            getContactDBEntityDao().update(contactDBEntity);
            EventBus.postMain(ContactDbEvent.class)
                    .clearContactUnread(WCContactsModelMapper.mapper(contactDBEntity));
        }
    }

    /**
     * Newest page: the pageSize most recent non-deleted rows of the group, queried newest first
     * and then reversed so index 0 is the oldest.
     */
    @Override
    public Observable<List<MessageDBEntity>> getMessageList(final String groupId, final int pageSize) {
        return Observable
                .fromCallable(() ->
                        getMessageDBEntityDao()
                                .queryBuilder()
                                .where(
                                        MessageDBEntityDao.Properties.GroupId.eq(groupId),
                                        MessageDBEntityDao.Properties.Delete.eq(false)
                                )
                                .limit(pageSize)
                                .orderDesc(MessageDBEntityDao.Properties.Date)
                                .orderDesc(MessageDBEntityDao.Properties.Seq)
                                .build()
                                .list()
                )
                .map(items -> {
                    // 反转
                    Collections.reverse(items);
                    return items;
                });
    }

    /**
     * Searches all groups, not just one, for non-deleted msgType 1 rows whose content contains the
     * keyword (LIKE with % on both sides) and whose hide value differs from the current account's
     * uid, newest first. The account uid is read when the query runs, on subscription.
     */
    @Override
    public Observable<List<MessageDBEntity>> searchMsgList(final String content) {
        LogUtil.d("搜索内容关键字：{}", content);
        return Observable
                .fromCallable(() -> {
                    return getMessageDBEntityDao().queryBuilder()
                            .where(
                                    MessageDBEntityDao.Properties.Content.like("%" + content + "%"),
                                    MessageDBEntityDao.Properties.Delete.eq(false),
                                    MessageDBEntityDao.Properties.MsgType.eq(1),
                                    MessageDBEntityDao.Properties.Hide.notEq(AccountManager.getAccount().getUid())
                            )
                            .orderDesc(MessageDBEntityDao.Properties.Date)
                            .orderDesc(MessageDBEntityDao.Properties.Seq)
                            .build()
                            .list();
                });
    }

    @Override
    public Observable<MessageDBEntity> sendMessage(final long mid, final boolean sendToPush) {
        return null;
    }

    /**
     * 保存文本消息到数据库
     */
    @Override
    public Observable<MessageDBEntity> saveTextMessagetoDb(final String content, final String groupId, final int msgType) {
        return Observable.fromCallable(() -> {
            MessageDBEntity model = new MessageDBEntity();
            daoSession.runInTx(() -> {
                model.setContent(content);
                // Holds the same value that insertNewMessage writes again, because the
                // two-argument overload passes sendState 1.
                model.setSendState(1);
                model.setMsgType(msgType);

                insertNewMessage(model, groupId);

                // 更新会话列表
                updateContactWhenInsertNewMsg(model);
                LogUtil.d("wctcp 消息保存本地数据库成功和更新UI");
                // Called before runInTx commits, so the event goes out from inside the
                // transaction.
                notifyNewMsg(groupId, model);
            });
            // model was filled in inside the transaction lambda; after save it carries the key
            // that greenDAO assigned.
            return model;
        });
    }

    /**
     * 保存多媒体文件（包括图片，语音)数据到本地数据库
     */
    @Override
    public Observable<MessageDBEntity> saveMediaMessagetoDb(final String path, final WCMessageMedia media, final int msgType, final String groupId) {
        // Same flow as saveTextMessagetoDb, except that content is the JSON of the media part
        // chosen by msgType and the local file path is kept separately in srcPath. A msgType
        // outside 2 to 6 stores null content.
        return Observable
                .fromCallable(() -> {
                    MessageDBEntity messageDBEntity = new MessageDBEntity();
                    daoSession.runInTx(() -> {
                        String content = getJsonFromMedia(media, msgType);
                        messageDBEntity.setSendState(1);
                        messageDBEntity.setContent(content);
                        messageDBEntity.setSrcPath(path);
                        messageDBEntity.setMsgType(msgType);
                        insertNewMessage(messageDBEntity, groupId);

                        // 更新会话列表
                        updateContactWhenInsertNewMsg(messageDBEntity);

                        notifyNewMsg(groupId, messageDBEntity);
                    });
                    return messageDBEntity;
                });
    }

    /**
     * Reloads the row by primary key and replaces only its content with fresh media JSON for
     * msgType; seq, date and send state are kept. mid must name an existing row, because the
     * loaded entity is used without a null check.
     */
    @Override
    public Observable<MessageDBEntity> updateMediaDataToDb(final WCMessageMedia media, final int msgType, final long mid) {
        return Observable
                .fromCallable(() ->
                        daoSession.callInTxNoException(() -> {
                            final MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mid);
                            String content = getJsonFromMedia(media, msgType);
                            messageDBEntity.setContent(content);
                            getMessageDBEntityDao().update(messageDBEntity);
                            return messageDBEntity;
                        })
                );
    }


    /**
     * 从收集的媒体文件数据转化为可以存入数据库的json
     */
    private String getJsonFromMedia(WCMessageMedia media, int msgType) {
        // Serializes only the media sub-object that matches msgType, using the shared Gson: 2
        // photo, 3 voice, 4 face, 5 short video, 6 disposable image. Any other type leaves content
        // null.
        String content = null;
        switch (msgType) {
            case 2:
                content = AppTools.getGson().toJson(media.getPhoto());
                break;
            case 3:
                content = AppTools.getGson().toJson(media.getVoice());
                break;
            case 4:
                content = AppTools.getGson().toJson(media.getFace());
                break;
            case 5:
                content = AppTools.getGson().toJson(media.getShortVideo());
                break;
            case 6:
                content = AppTools.getGson().toJson(media.getDisposableImage());
                break;
        }
        return content;
    }

    /**
     * Looks up by the (groupId, seq) pair, delete-flagged rows included. unique() returns null
     * when nothing matches and throws if two rows share the pair, so seq is expected to be unique
     * within a group.
     */
    public MessageDBEntity loadMessage(final String groupId, final long seq) {
        LogUtil.d("wcchat im 查询当前消息");
        return getMessageDBEntityDao()
                .queryBuilder()
                .where(MessageDBEntityDao.Properties.GroupId.eq(groupId),
                        MessageDBEntityDao.Properties.Seq.eq(seq)).unique();
    }

    /**
     * Writes the entity back by its key without a transaction and returns the same instance.
     */
    public MessageDBEntity updateMessage(final MessageDBEntity messageDBEntity) {
        getMessageDBEntityDao().update(messageDBEntity);
        return messageDBEntity;
    }

    /**
     * 插入消息
     */
    private void insertNewMessage(final MessageDBEntity messageDBEntity, final String groupId) {
        // Outgoing path: the sender is the logged-in account and sendState is 1.
        insertNewMessage(messageDBEntity, groupId, AccountManager.getAccount().getUid(), 1);
    }

    /**
     * 插入消息，但不发送到服务器
     */
    private void insertNewMessageButNotSend(final MessageDBEntity messageDBEntity, final String groupId, final long sendUid) {
        // Same insert with sendState 0 and a sender given by the caller.
        insertNewMessage(messageDBEntity, groupId, sendUid, 0);
    }

    /**
     * Local messages get a negative seq so they stay apart from server seqs; getMiniSeqByGroupId
     * and getMessageNeedUploadReadSeq only look at seq > 0. The new seq comes from the group's
     * largest negative seq: if there is one, the new seq is that value plus one (-9000 gives
     * -8999); if the group has no negative seq, it is -9000. This overload also
     * overwrites sendState, so a value set by the caller beforehand does not survive.
     */
    private void insertNewMessage(final MessageDBEntity messageDBEntity, final String groupId, final long sendUid, final int sendState) {
        // Finds the group's negative seq closest to zero by sorting seq < 0 descending and taking
        // one row. Because of the seq < 0 filter, any row found already meets the getSeq() < 0
        // test below.
        final MessageDBEntity mMessageDBEntity = getMessageDBEntityDao().queryBuilder()
                .where(MessageDBEntityDao.Properties.GroupId.eq(groupId),
                        MessageDBEntityDao.Properties.Seq.lt(0))
                .orderDesc(MessageDBEntityDao.Properties.Seq)
                .limit(1)
                .build()
                .unique();
        // 本地消息使用负数seq，从-9000开始递增
        long seq;
        if (mMessageDBEntity != null && mMessageDBEntity.getSeq() < 0L) {
            seq = mMessageDBEntity.getSeq() + 1L;
        } else {
            seq = -9000L;
        }
        messageDBEntity.setGroupId(groupId);
        messageDBEntity.setSeq(seq);
        messageDBEntity.setSendUid(sendUid);
        // The date comes from TimeTools.getAdjustCurrentSeconds; paging queries order by this
        // field, so the new row sorts as the newest by date.
        messageDBEntity.setDate(TimeTools.getAdjustCurrentSeconds());
        messageDBEntity.setSendState(sendState);
        // Each insert gets a fresh request id derived from the current account uid.
        messageDBEntity.setRequestId(RequestIdUtils.generateRequestIdForTcp(AccountManager.getAccount().getUid()));

        // greenDAO save inserts when the entity has no key and updates when it has one.
        getMessageDBEntityDao().save(messageDBEntity);
    }


    /**
     * 通知新消息来了
     */
    private void notifyNewMsg(String groupId, MessageDBEntity messageDBEntity) {
        LogUtil.d("wctcp notifyNewMsg groupId:{} messageDBEntity:{}", groupId, messageDBEntity);
        // Wraps the single message as a one-entry map from groupId to a one-element list of
        // WCMessageObject, the shape NewPushMsgEvent.newMsg takes.
        final HashMap<String, List<WCMessageObject>> msgList = new HashMap<>();
        final List<WCMessageObject> messageObjects = new ArrayList<>();
        messageObjects.add(WCMessageMapper.transform(messageDBEntity));

        msgList.put(groupId, messageObjects);
        EventBus.postMain(NewPushMsgEvent.class)
                .newMsg(msgList);
    }

    /**
     * 保存远程服务器消息入库
     */
    public void saveRemoteMessageList(final List<MessageDBEntity> messageDBEntityList, final String groupId, final int pageSize) {
        // In one transaction, removes rows with empty content from the caller's own list through
        // the iterator, stores the rest through saveMessageFromHistory, and marks the contact as
        // having all history when fewer than pageSize rows arrived. size is counted before
        // filtering, so removed empty rows still count toward pageSize. Example: pageSize 20 with
        // 20 rows, 3 of them empty, saves 17 and sets no flag; 12 rows sets the flag.
        daoSession.runInTx(() -> {
            int size = 0;
            if (null != messageDBEntityList && messageDBEntityList.size() > 0) {
                size = messageDBEntityList.size();
                Iterator<MessageDBEntity> messageDBEntityIterator = messageDBEntityList.iterator();
                // Looked up once and shared by every message in the loop; saveMessageFromHistory
                // reads its userId and uploadReadSeq, so a contact row must exist whenever the
                // list has saveable rows.
                ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
                while (messageDBEntityIterator.hasNext()) {
                    MessageDBEntity messageDBEntity = messageDBEntityIterator.next();
                    //处理没有净化的脏数据
                    if (TextUtils.isEmpty(messageDBEntity.getContent())) {
                        messageDBEntityIterator.remove();
                        continue;
                    }
                    saveMessageFromHistory(messageDBEntity, contactDBEntity);
                }
            }
            // 如果返回的数据少于pageSize说明已经加载晚啦所有的历史数据，此时需要设置hasLoadAllHistory字段
            if (null == messageDBEntityList || size < pageSize) {
                ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
                contactDBEntity.setHasLoadAllHistory(true);
                contactDBEntity.update();
                EventBus.postMain(ContactDbEvent.class)
                        .onContactChanged(WCContactsModelMapper.mapper(contactDBEntity), true);
            }
        });
    }

    /**
     * 来自历史纪录的消息保存入库
     */
    public MessageDBEntity saveMessageFromHistory(final MessageDBEntity messageDBEntity, final ContactDBEntity contactDBEntity) {
        // Deduplicates by (groupId, seq): if a row already exists it is returned unchanged and the
        // incoming entity is not saved. Otherwise readState is chosen before saving. Returns null
        // only for a null message.
        return daoSession.callInTxNoException(() -> {
            if (null == messageDBEntity) {
                return null;
            }
            MessageDBEntity dbEntity = loadMessage(messageDBEntity.getGroupId(), messageDBEntity.getSeq());
            if (dbEntity != null) {
                return dbEntity;
            }
            // When the sender is the contact's userId, seq is above the contact's uploadReadSeq
            // and the type is not 6, readState becomes 1. Otherwise type 3 gets 3, type 6 keeps
            // whatever it arrived with, and other types get 0. Example: with uploadReadSeq 40, a
            // contact text at seq 42 gets 1 and one at seq 38 gets 0.
            if (contactDBEntity.getUserId() == messageDBEntity.getSendUid()) { //判断是否需要显示未读状态
                if (contactDBEntity.getUploadReadSeq() < messageDBEntity.getSeq() && messageDBEntity.getMsgType() != 6) {
                    messageDBEntity.setReadState(1);
                } else {
                    switch (messageDBEntity.getMsgType()) {
                        case 3:
                            messageDBEntity.setReadState(3);
                            break;
                        case 6:
                            break;
                        default:
                            messageDBEntity.setReadState(0);
                            break;
                    }
                }
            } else {
                // Messages from any other sender, such as the account's own, never get readState
                // 1; only the type rules apply.
                switch (messageDBEntity.getMsgType()) {
                    case 3:
                        messageDBEntity.setReadState(3);
                        break;
                    case 6:
                        break;
                    default:
                        messageDBEntity.setReadState(0);
                        break;
                }
            }

            getMessageDBEntityDao().save(messageDBEntity);
            return messageDBEntity;
        });
    }


    /**
     * 删除本地消息
     */
    public void rmMessage(final long mId) {
        // Hard delete by primary key, unlike delMessage, which only sets the delete flag. The
        // contact is not updated and no event is posted; an unknown id does nothing.
        final MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mId);
        if (messageDBEntity != null) {
            getMessageDBEntityDao().delete(messageDBEntity);
        }
    }

    /**
     * 设置本地消息删除状态
     */
    @Override
    public Observable<MessageDBEntity> delMessage(final long mId) {
        // Soft delete, run on subscription via defer: sets delete to true, so queries that filter
        // on Delete false stop returning the row, while loadMessage and clearAllMessage still see
        // it. Emits the updated row, or completes empty when the id is unknown.
        return Observable.defer(() -> {
            final MessageDBEntity messageDBEntity = daoSession.callInTxNoException(() -> {
                final MessageDBEntity messageDBEntity2 = getMessageDBEntityDao().load(mId);
                if (messageDBEntity2 != null) {
                    messageDBEntity2.setDelete(true);
                    getMessageDBEntityDao().update(messageDBEntity2);

                    final ContactDBEntity contactDBEntity = getContactDBEntityDao()
                            .queryBuilder()
                            .where(
                                    ContactDBEntityDao.Properties.GroupId.eq(messageDBEntity2.getGroupId())
                            )
                            .limit(1)
                            .unique();
                    // 当删除的消息是当前联系人的最后一条时，更新该条目的最后消息
                    if (contactDBEntity != null && messageDBEntity2.getId() == contactDBEntity.getMId()) {
                        MessageDBEntity lastMsg = getLastMessage(contactDBEntity.getGroupId());
                        if (lastMsg != null) {
                            contactDBEntity.setMId(lastMsg.getId());
                            contactDBEntity.setLastSeq(lastMsg.getSeq());
                        } else {
                            contactDBEntity.setMId(0L);
                            contactDBEntity.setLastSeq(0L);
                        }

                        contactDBEntity.update();

                        EventBus.postMain(ContactDbEvent.class)
                                .onContactDeleteChanged(WCContactsModelMapper.mapper(contactDBEntity));
                    }
                }
                return messageDBEntity2;
            });
            if (messageDBEntity == null) {
                return Observable.empty();
            }
            return Observable.just(messageDBEntity);

        });
    }

    /**
     * 清空当前聊天会话所有记录
     */
    @Override
    public Observable<Object> clearAllMessage(final String groupId) {
        // In one transaction, hard-deletes every row of the group, delete-flagged ones included,
        // then resets the contact's last message id, last seq and unread count and posts
        // onContactDeleteChanged. It expects a contact row for groupId, because the result of
        // unique() is used without a null check. hasLoadAllHistory is left as it was.
        return Observable.fromCallable(() -> {
            daoSession.runInTx(() -> {
                List<MessageDBEntity> items = getMessageDBEntityDao()
                        .queryBuilder()
                        .where(MessageDBEntityDao.Properties.GroupId.eq(groupId))
                        .list();
                if (items.size() > 0) {
                    getMessageDBEntityDao().deleteInTx(items);
                }
                final ContactDBEntity contactDBEntity = getContactDBEntityDao()
                        .queryBuilder()
                        .where(ContactDBEntityDao.Properties.GroupId.eq(groupId))
                        .limit(1)
                        .unique();
                contactDBEntity.setMId(0L);
                contactDBEntity.setLastSeq(0L);
                contactDBEntity.setUnReadCount(0);
                contactDBEntity.update();

                EventBus.postMain(ContactDbEvent.class)
                        .onContactDeleteChanged(WCContactsModelMapper.mapper(contactDBEntity));
            });
            return getMessageDBEntityDao();
        });
    }

    /**
     * 更新消息发送状态
     */
    @Override
    public Observable<MessageDBEntity> updateMessageSendState(final long mId, final int sendState, final boolean isUpdateTimeStamp) {
        // Writes nothing unless the new state differs and the current state is not 0, so a row
        // already at 0 is returned unchanged. A change to 1 also stamps date with
        // WCTimeUtils.getCurrentSec(), which sorts the row after those saved earlier.
        // isUpdateTimeStamp regenerates requestId. Example: state 2 to 1 with the flag set gives a
        // new requestId, a new date, an update and a SendMsgEvent; state 0 to 2 does nothing. mId
        // must exist.
        return Observable.fromCallable(() -> {
            final MessageDBEntity messageDBEntity = getMessageDBEntity(mId);
            if (messageDBEntity.getSendState() != sendState) {
                if (messageDBEntity.getSendState() != 0) {
                    messageDBEntity.setSendState(sendState);
                    if (isUpdateTimeStamp) {
                        messageDBEntity.setRequestId(RequestIdUtils.generateRequestIdForTcp(AccountManager.getAccount().getUid()));
                    }
                    if (sendState == 1) {
                        messageDBEntity.setDate(WCTimeUtils.getCurrentSec());
                    }
                    getMessageDBEntityDao().update(messageDBEntity);
                    EventBus.postMain(SendMsgEvent.class).onMsgSendStatusChanged(WCMessageMapper.transform(messageDBEntity));
                }
            }
            return messageDBEntity;
        });

    }

    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> getMessage(long mid) {
        // greenDAO load returns null for an unknown mid; RxJava 1 fromCallable emits that null as
        // an item rather than an error.
        return Observable.fromCallable(() -> getMessageDBEntityDao().load(mid));
    }

    @Override
    public Observable<List<MessageDBEntity>> getPhotoListMessage(String groupId) {
        // Every type 2 row in the group, oldest first by date and then seq; there is no Delete
        // filter, so delete-flagged rows are included.
        return Observable.fromCallable(() ->
                getMessageDBEntityDao()
                        .queryBuilder()
                        .where(
                                MessageDBEntityDao.Properties.GroupId.eq(groupId),
                                MessageDBEntityDao.Properties.MsgType.eq(2)
                        )
                        .orderAsc(MessageDBEntityDao.Properties.Date)
                        .orderAsc(MessageDBEntityDao.Properties.Seq)
                        .list()
        );
    }

    @Override
    public Observable<MessageDBEntity> updateReadState(long mid, final int readState) {
        // Sets readState on one row in a transaction; mid must name an existing row.
        return Observable.fromCallable(() -> daoSession.callInTxNoException(() -> {
            final MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mid);
            messageDBEntity.setReadState(readState);
            getMessageDBEntityDao().update(messageDBEntity);
            return messageDBEntity;
        }));
    }

    @Override
    public Observable<Object> updateSendMsgReadState(final MsgReadEntity msgReadEntity) {
        return Observable.fromCallable(() -> {
            daoSession
                    .runInTx(() -> {
                        // Handles a read receipt. Every message the account sent in the receipt's
                        // group with seq up to max_seq gets sendState 3, except rows already at 3,
                        // rows at 2 or 5, and type 3 voice rows, which updateSendVoiceReadState
                        // marks separately. Example: max_seq 50 turns the account's text at seq 48
                        // with state 0 into 3 and leaves seq 51 alone. Negative local seqs are
                        // also at most max_seq, so they match too.
                        List<MessageDBEntity> list = getMessageDBEntityDao()
                                .queryBuilder()
                                .where(
                                        MessageDBEntityDao.Properties.GroupId.eq(msgReadEntity.getGroup_id()),
                                        MessageDBEntityDao.Properties.SendUid.eq(AccountManager.getAccount().getUid()),
                                        MessageDBEntityDao.Properties.Seq.le(msgReadEntity.getMax_seq())
                                )
                                .list();
                        for (MessageDBEntity messageDBEntity : list) {
                            if (messageDBEntity.getSendState() != 3
                                    && messageDBEntity.getSendState() != 2
                                    && messageDBEntity.getSendState() != 5
                                    && messageDBEntity.getMsgType() != 3) {
                                messageDBEntity.setSendState(3);
                                getMessageDBEntityDao().update(messageDBEntity);
                            }
                        }
                    });
            return true;
        });
    }

    @Override
    public Observable<Object> updateSendVoiceReadState(long userId, final String groupId, final long seq) {
        return Observable.fromCallable(() -> {
            daoSession.runInTx(() -> {
                // The lookup uses groupId, the current account's uid and seq; the userId argument
                // is not part of the query. The row must exist, since the result of unique() is
                // used without a null check.
                final MessageDBEntity messageDBEntity = getMessageDBEntityDao()
                        .queryBuilder()
                        .where(
                                MessageDBEntityDao.Properties.GroupId.eq(groupId),
                                MessageDBEntityDao.Properties.SendUid.eq(AccountManager.getAccount().getUid()),
                                MessageDBEntityDao.Properties.Seq.eq(seq)

                        )
                        .build()
                        .unique();
                // Only a type 3 row not already at 4 is changed.
                if (messageDBEntity.getSendState() != 4
                        && messageDBEntity.getMsgType() == 3) {
                    messageDBEntity.setSendState(4);
                    getMessageDBEntityDao().update(messageDBEntity);
                }
            });
            return true;
        });
    }

    @Override
    public Observable<MessageDBEntity> getHeLastSendMsg(String groupId, long userId) {
        return Observable
                .defer(() -> {
                    // Newest row in the group sent by userId, by date and then seq, delete-flagged
                    // rows included. Completes empty when there is none, whereas getMessage would
                    // emit null.
                    final MessageDBEntity messageDBEntity = getMessageDBEntityDao()
                            .queryBuilder()
                            .where(
                                    MessageDBEntityDao.Properties.GroupId.eq(groupId),
                                    MessageDBEntityDao.Properties.SendUid.eq(userId)
                            )
                            .orderDesc(MessageDBEntityDao.Properties.Date)
                            .orderDesc(MessageDBEntityDao.Properties.Seq)
                            .limit(1)
                            .build()
                            .unique();
                    if (messageDBEntity == null) {
                        return Observable.empty();
                    }
                    return Observable.just(messageDBEntity);
                });
    }

    /**
     * 判断是否已完成从服务器拉取完所有历史记录
     */
    public boolean hasLoadAllHistoryFromRemote(final String groupId) {
        final ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
        // False when no contact row exists; saveRemoteMessageList sets the flag when a short page
        // of history arrives.
        return contactDBEntity != null && contactDBEntity.getHasLoadAllHistory();
    }

    /**
     * 替换表为撤回消息
     */
    public void recallMsg(MessageDBEntity messageDBEntity) {
        // Rewrites the row in place as type 7 with fixed text; seq, date and sender stay the same,
        // so the row keeps its position in the lists.
        messageDBEntity.setContent("你撤回了一条消息");
        messageDBEntity.setMsgType(7);
        getMessageDBEntityDao().update(messageDBEntity);
    }

    /**
     * 查询最新一条消息并且 seq 大于0，用于上报已读seq
     */
    public Observable<MessageDBEntity> getMessageNeedUploadReadSeq(final String groupId) {
        // Emits the newest non-deleted positive-seq message only when its seq is above the
        // contact's uploadReadSeq. With no such message and uploadReadSeq -1, emits an unsaved
        // entity carrying the group and seq 0, so that 0 is reported. In all other cases,
        // including a missing contact, it completes empty. Example: uploadReadSeq 30 and newest
        // seq 35 emits seq 35; newest seq 30 emits nothing.
        return Observable.defer(() -> {
            QueryBuilder<MessageDBEntity> queryBuilder = getMessageDBEntityDao()
                    .queryBuilder()
                    .where(
                            MessageDBEntityDao.Properties.Seq.gt(0),
                            MessageDBEntityDao.Properties.GroupId.eq(groupId),
                            MessageDBEntityDao.Properties.Delete.eq(false)
                    )
                    .orderDesc(MessageDBEntityDao.Properties.Date)
                    .orderDesc(MessageDBEntityDao.Properties.Seq);
            MessageDBEntity messageDBEntity = null;
            if (queryBuilder != null) {
                // A query failure is logged and treated as if no message were found.
                try {
                    messageDBEntity = queryBuilder.limit(1).unique();
                } catch (Exception e) {
                    LogUtil.e("getMessageNeedUploadReadSeq {}", e.getMessage());
                }
            }
            // 查询到的是-1则视为上报-1后就直接上报0
            final ContactDBEntity contactDBEntity = getContactByGroupId(groupId);

            if (contactDBEntity != null) {
                if (messageDBEntity != null) {
                    if (contactDBEntity.getUploadReadSeq() < messageDBEntity.getSeq()) {
                        return Observable.just(messageDBEntity);
                    }
                } else {
                    if (contactDBEntity.getUploadReadSeq() == -1) {
                        MessageDBEntity dbEntity = new MessageDBEntity();
                        dbEntity.setGroupId(contactDBEntity.getGroupId());
                        dbEntity.setSeq(0L);
                        return Observable.just(dbEntity);
                    }
                }
            }

            return Observable.empty();
        });
    }


    public Observable<MessageDBEntity> getLastMessage(final long userId, final String groupId) {
        // Newest non-deleted positive-seq message from userId with sendState 0, by date and then
        // seq, read in a transaction. A query error is logged and gives null, which is emitted as
        // a null item.
        return Observable.fromCallable(() -> daoSession.callInTxNoException(() -> {
            final QueryBuilder<MessageDBEntity> queryBuilder = getMessageDBEntityDao()
                    .queryBuilder()
                    .where(
                            MessageDBEntityDao.Properties.Seq.gt(0),
                            MessageDBEntityDao.Properties.GroupId.eq(groupId),
                            MessageDBEntityDao.Properties.Delete.eq(false),
                            MessageDBEntityDao.Properties.SendState.eq(0),
                            MessageDBEntityDao.Properties.SendUid.eq(userId)
                    )
                    .orderDesc(MessageDBEntityDao.Properties.Date)
                    .orderDesc(MessageDBEntityDao.Properties.Seq);
            if (queryBuilder != null) {
                try {
                    return queryBuilder.limit(1).unique();
                } catch (Exception e) {
                    LogUtil.e("getMessageNeedUploadReadSeq {}", e.getMessage());
                }
            }
            return null;
        }));
    }

    /**
     * 根据id获取message
     */
    public MessageDBEntity getMessageDBEntity(long mId) {
        // A plain primary-key load that returns null when mId is unknown; updateMessageSendState
        // relies on it.
        return getMessageDBEntityDao().load(mId);
    }


}

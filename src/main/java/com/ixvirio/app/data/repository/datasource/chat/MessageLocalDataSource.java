/*
 * Stores and reads chat messages in the local database one conversation group at a time. It keeps
 * each group's contact row (last message id, last seq, unread count, uploaded read seq, history
 * flag) in step with those messages. Most public methods wrap a query or a transactional write in
 * an RxJava Observable, so nothing runs until subscription. The methods that take server data
 * (saveMessageFromFriendList, saveMessageFromHistory, saveRemoteMessageList) run synchronously and
 * treat a stored row with the same group id and seq as a duplicate. Local writes get negative seqs
 * and a request id, and visible changes are announced through EventBus.postMain with
 * ContactDbEvent, NewPushMsgEvent or SendMsgEvent.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorrotro.lib.eventbus.EventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.chat.ContactDbEvent;
import com.ixvirio.app.data.database.chat.NewPushMsgEvent;
import com.ixvirio.app.data.database.chat.SendMsgEvent;
import com.ixvirio.app.data.entity.chat.MessageContentEntity;
import com.ixvirio.app.data.entity.chat.MsgStatus;
import com.ixvirio.app.data.entity.friend.MessageInfoEntity;
import com.ixvirio.app.data.entity.mapper.chat.MessageMapper;
import com.ixvirio.app.data.entity.mapper.single.ContactsModelMapper;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.datasource.friendAndMsg.FriendAndMessageLocalDataSource;
import com.ixvirio.app.database.bean.chat.ContactDBEntityDao;
import com.ixvirio.app.database.bean.chat.MessageDBEntityDao.Properties;
import com.ixvirio.app.database.bean.chat.ContactDBEntity;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.DisposableImage;
import com.ixvirio.app.domain.model.single.FriendInfo;
import com.ixvirio.app.domain.repository.MessageDataSource;
import com.ixvirio.app.utils.extras.RequestIdUtils;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MessageLocalDataSource extends FriendAndMessageLocalDataSource implements MessageDataSource<MessageDBEntity> {
    /**
     * Serializes outgoing media parts into message content and parses the data field of
     * friend-list messages; the disposable-image placeholder is serialized with GsonSupplier.get()
     * instead.
     */
    private Gson gson;

    @Inject
    public MessageLocalDataSource(DatabaseFactory databaseFactory, Gson gson) {
        // daoSession and the DAO getters used below are not declared in this class, so they come
        // from the parent built from this database factory.
        super(databaseFactory);
        this.gson = gson;
    }

    /**
     * Emits a page of up to limit non-deleted messages taken relative to the anchor message found
     * by group and seq; the anchor lookup runs inside the callable, so nothing is queried before
     * subscription.
     */
    @Override
    public Observable<List<MessageDBEntity>> getBeforeMessageList(final long groupId, final long seq, final int limit) {
        return Observable.fromCallable(() -> {
            final MessageDBEntity dbEntity = loadMessage(groupId, seq);
            List<MessageDBEntity> beforeSameDateDBEntityList = loadBeforeSameDateMessage(groupId, dbEntity.getSeq(), dbEntity.getDate(), limit);
            if (beforeSameDateDBEntityList.size() > 0) {
                // Example: limit 20 and 6 same-date rows leave a remainder of 14, filled from
                // strictly earlier dates; with 20 same-date rows nothing older is added.
                int remainder = limit - beforeSameDateDBEntityList.size();
                if (remainder > 0) {
                    beforeSameDateDBEntityList.addAll(queryLessThanDateMessage(groupId, dbEntity.getDate(), remainder));
                }
            } else {
                beforeSameDateDBEntityList = queryLessThanDateMessage(groupId, dbEntity.getDate(), limit);
            }
            return beforeSameDateDBEntityList;
        }).map(messageDBEntityList -> {
            // After reversal the older-date part comes first, oldest date at the head, followed by
            // the same-date part in descending seq.
            Collections.reverse(messageDBEntityList);
            return messageDBEntityList;
        });
    }

    /**
     * Rows with exactly the anchor's date and a larger seq, ascending by seq, at most limit of
     * them, skipping soft-deleted rows.
     */
    private List<MessageDBEntity> loadBeforeSameDateMessage(long groupId, long seq, long date, int limit) {
        return getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId), Properties.Seq.gt(seq),
                Properties.Date.eq(date), Properties.Delete.eq(false)).orderAsc(Properties.Seq).limit(limit).list();
    }

    /**
     * Orders newest date first and seq ascending within a date, so limit takes the dates closest
     * below the given one; soft-deleted rows are skipped.
     */
    private List<MessageDBEntity> queryLessThanDateMessage(long groupId, long date, int limit) {
        return getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId),
                Properties.Date.lt(date), Properties.Delete.eq(false)).limit(limit).orderDesc(Properties.Date).orderAsc(Properties.Seq).build().list();
    }

    /**
     * Returns the lowest positive seq stored for the group, or 0 when there is none; negative
     * local seqs are excluded. Example: seqs -2001, -2000, 7, 9 give 7.
     */
    public long getMiniSeqByGroupId(long groupId) {
        MessageDBEntity messageDBEntity = getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId),
                Properties.Seq.gt(0)).orderAsc(Properties.Seq).limit(1).unique();
        return messageDBEntity == null ? 0 : messageDBEntity.getSeq();
    }

    @Override
    public Observable<Object> markAllNewMsgRead(long groupId) {
        return Observable.fromCallable(() -> {
            // The read-state reset and the contact unread reset share one transaction; the contact
            // is reset even when no row had ReadState 1.
            daoSession.runInTx(() -> {
                List<MessageDBEntity> dbEntityList = getMessageDBEntityDao().queryBuilder()
                        .where(Properties.GroupId.eq(groupId), Properties.ReadState.eq(1)).build().list();
                if (dbEntityList.size() > 0) {
                    for (MessageDBEntity dbEntity : dbEntityList) {
                        // ReadState 1 is what saveMessageFromFriendList and saveMessageFromHistory
                        // give incoming messages newer than the read seq; each such row in the
                        // group becomes 0 and all are written in one batch.
                        dbEntity.setReadState(0);
                    }
                    getMessageDBEntityDao().updateInTx(dbEntityList);
                }
                clearContactUnreadCount(groupId);
            });
            return true;
        });
    }

    private void clearContactUnreadCount(long groupId) {
        ContactDBEntity contactDBEntity = getContactDBEntityDao().queryBuilder().where(ContactDBEntityDao.Properties.GroupId.eq(groupId)).build().unique();
        // Writes and posts only when the count is positive, so a conversation already at zero
        // produces no change event.
        if (contactDBEntity != null && contactDBEntity.getUnReadCount() > 0) {
            contactDBEntity.setUnReadCount(0);
            getContactDBEntityDao().update(contactDBEntity);
            EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
        }
    }

    @Override
    public Observable<List<MessageDBEntity>> getMessageList(long groupId, int limit) {
        // Takes the newest limit non-deleted rows, then reverses them so the emission runs oldest
        // first; for limit 3 over dates 1 to 5 the query yields 5, 4, 3 and the emission 3, 4, 5.
        return Observable.fromCallable(() -> getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId), Properties.Delete.eq(false))
                .limit(limit).orderDesc(Properties.Date).orderAsc(Properties.Seq).build().list())
                .map(messageDBEntityList -> {
                    Collections.reverse(messageDBEntityList);
                    return messageDBEntityList;
                });
    }

    @Override
    public Observable<MessageDBEntity> saveTextMessageToDb(String text, final long groupId) {
        return Observable.fromCallable(() -> {
            // Created outside the transaction lambda so the same instance, with the seq and fields
            // set by insertNewMessage, can be returned afterwards.
            MessageDBEntity messageDBEntity = new MessageDBEntity();
            daoSession.runInTx(() -> {
                messageDBEntity.setContent(text);
                messageDBEntity.setSendState(1);
                messageDBEntity.setMsgType("text");
                // insertNewMessage saves the row (and sets SendState 1 again); the contact update
                // and the new-message event read that saved entity, so they must follow it.
                insertNewMessage(messageDBEntity, groupId);
                updateContactWhenInsertNewMsg(messageDBEntity);
                notifyNewMsg(groupId, messageDBEntity);
            });
            return messageDBEntity;
        });
    }


    /**
     * Wraps one message in a single-entry map from group id to a one-element list, the shape
     * NewPushMsgEvent.newMsg takes.
     */
    private void notifyNewMsg(long groupId, MessageDBEntity messageDBEntity) {
        Map<Long, List<MessageObject>> map = new HashMap<>();
        List<MessageObject> messageObjectList = new ArrayList<>();
        messageObjectList.add(MessageMapper.transform(messageDBEntity));
        map.put(groupId, messageObjectList);
        EventBus.postMain(NewPushMsgEvent.class).newMsg(map);
    }

    @Override
    public Observable<MessageDBEntity> saveMediaMessageToDb(final String sourcePath, final MessageMedia messageMedia, final String msgType, final long groupId) {
        return Observable.fromCallable(() -> {
            MessageDBEntity messageDBEntity = new MessageDBEntity();
            daoSession.runInTx(() -> {
                // Content is the JSON of the media part chosen by msgType, while sourcePath is
                // stored unchanged in srcPath.
                String content = getJsonFromMedia(messageMedia, msgType);
                messageDBEntity.setSendState(1);
                messageDBEntity.setContent(content);
                messageDBEntity.setSrcPath(sourcePath);
                messageDBEntity.setMsgType(msgType);
                insertNewMessage(messageDBEntity, groupId);
                updateContactWhenInsertNewMsg(messageDBEntity);
                notifyNewMsg(groupId, messageDBEntity);
            });
            return messageDBEntity;
        });
    }

    private String getJsonFromMedia(MessageMedia messageMedia, String msgType) {
        String content = null;
        // Only the five listed type strings produce content; any other msgType leaves it null, and
        // a null msgType makes the String switch throw a NullPointerException.
        switch (msgType) {
            case "image":
                content = gson.toJson(messageMedia.getPhoto());
                break;
            case "voice":
                content = gson.toJson(messageMedia.getVoice());
                break;
            case "disposable_image":
                content = gson.toJson(messageMedia.getDisposableImage());
                break;
            case "short_video":
                content = gson.toJson(messageMedia.getShortVideo());
                break;
            case "emotion":
                content = gson.toJson(messageMedia.getFace());
                break;
        }
        return content;
    }

    @Override
    public Observable<MessageDBEntity> updateMediaDataToDb(final MessageMedia messageMedia, final String msgType, final long mid) {
        // Loads by primary key, re-serializes the media for msgType and updates the row inside one
        // transaction; the updated entity is emitted.
        return Observable.fromCallable(() -> daoSession.callInTxNoException(() -> {
            MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mid);
            messageDBEntity.setContent(getJsonFromMedia(messageMedia, msgType));
            getMessageDBEntityDao().update(messageDBEntity);
            return messageDBEntity;
        }));
    }


    @Override
    public Observable<MessageDBEntity> updateReadState(long mid, int readState) {
        // Same pattern as updateMediaDataToDb: load by id, set the given read state, update and
        // emit, all in one transaction.
        return Observable.fromCallable(() -> daoSession.callInTxNoException(() -> {
            MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mid);
            messageDBEntity.setReadState(readState);
            getMessageDBEntityDao().update(messageDBEntity);
            return messageDBEntity;
        }));
    }

    public Observable<MessageDBEntity> getMessage(long mid) {
        // Primary-key lookup, deferred until subscription.
        return Observable.fromCallable(() -> getMessageDBEntityDao().load(mid));
    }

    @Override
    public Observable<List<MessageDBEntity>> getPhotoListMessage(long groupId) {
        return Observable.fromCallable(() -> {
            // Every image-type row of the group, oldest date first, with no limit.
            return getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId), Properties.MsgType.eq("image")).orderAsc(Properties.Date).list();
        });
    }

    @Override
    public Observable<MessageDBEntity> sendMessage(long mid, boolean needUpdateTs) {
        return null;
    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        // Covers every group: each row with SendState 1 is moved to 2 and written in one batch;
        // the emitted list holds the changed rows, or is empty when there were none.
        return Observable.fromCallable(() -> daoSession.callInTxNoException(() -> {
            List<MessageDBEntity> dbEntityList = getMessageDBEntityDao().queryBuilder().where(Properties.SendState.eq(1)).list();
            if (dbEntityList.size() == 0) {
                return dbEntityList;
            }
            for (MessageDBEntity entity : dbEntityList) {
                entity.setSendState(2);
            }
            getMessageDBEntityDao().updateInTx(dbEntityList);
            return dbEntityList;
        }));
    }

    @Override
    public Observable<MessageDBEntity> delMessage(long mid) {
        // defer lets the result choose between just and empty, so an unknown mid completes without
        // emitting anything.
        return Observable.defer(() -> {
            MessageDBEntity dbEntity = daoSession.callInTxNoException(() -> {
                MessageDBEntity messageDBEntity = getMessageDBEntityDao().load(mid);
                if (messageDBEntity != null) {
                    // Soft delete: the row stays with its Delete flag set, which getMessageList,
                    // getBeforeMessageList and getMessageNeedUploadReadSeq filter out and
                    // getAllDeleteMsg returns.
                    messageDBEntity.setDelete(true);
                    getMessageDBEntityDao().update(messageDBEntity);
                    ContactDBEntity contactDBEntity = getContactDBEntityDao().queryBuilder().where(ContactDBEntityDao.Properties.GroupId.eq(messageDBEntity.getGroupId())).limit(1).unique();
                    // Only when the deleted row is the contact's current last message is the
                    // contact repointed; the flag is written first, so getLastMessage runs against
                    // a row already marked.
                    if (contactDBEntity != null && messageDBEntity.getId() == contactDBEntity.getMId()) {
                        MessageDBEntity tempMsg = getLastMessage(contactDBEntity.getGroupId());
                        if (tempMsg != null) {
                            contactDBEntity.setMId(tempMsg.getId());
                            contactDBEntity.setLastSeq(tempMsg.getSeq());
                        } else {
                            // With no message left, MId and LastSeq fall back to 0.
                            contactDBEntity.setMId(0L);
                            contactDBEntity.setLastSeq(0L);
                        }
                        // The contact update and its event happen in the same transaction as the
                        // message flag.
                        contactDBEntity.update();
                        EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
                    }
                }
                return messageDBEntity;
            });
            return dbEntity == null ? Observable.empty() : Observable.just(dbEntity);
        });
    }

    @Override
    public Observable<Object> clearAllMessage(final long groupId) {
        return Observable.fromCallable(() -> {
            daoSession.runInTx(() -> {
                // Hard delete of every row in the group, already soft-deleted ones included,
                // followed by resetting the contact's last message, last seq and unread count to
                // zero.
                List<MessageDBEntity> messageDBEntityList = getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId)).list();
                if (messageDBEntityList.size() > 0) {
                    getMessageDBEntityDao().deleteInTx(messageDBEntityList);
                }
                ContactDBEntity contactDBEntity = getContactDBEntityDao().queryBuilder().where(ContactDBEntityDao.Properties.GroupId.eq(groupId)).limit(1).unique();
                contactDBEntity.setMId(0L);
                contactDBEntity.setLastSeq(0L);
                contactDBEntity.setUnReadCount(0);
                contactDBEntity.update();
                EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
            });
            return getMessageDBEntityDao();
        });
    }


    @Override
    public Observable<MessageDBEntity> updateMessageSendState(final long messageId, final int sendState, final boolean updateRid) {
        return Observable.fromCallable(() -> {
            MessageDBEntity dbEntity = getMessageDBEntity(messageId);
            // leave the message alone when its state is unchanged or already 0
            if (dbEntity.getSendState() != sendState && dbEntity.getSendState() != 0) {
                // Example: a row in state 2 asked to go to 1 is changed, restamped and, if
                // updateRid is true, given a new request id; asking for its current state, or any
                // change to a row in state 0, just returns it untouched.
                dbEntity.setSendState(sendState);
                if (updateRid) {
                    dbEntity.setRequestId(RequestIdUtils.generateRequestIdForTcp(AccountManager.getUserId()));
                }
                if (sendState == 1) {
                    // A fresh date moves the message to the newest position in the date-ordered
                    // queries above.
                    dbEntity.setDate(TimeUtils.getCurrentNs());
                }
                getMessageDBEntityDao().update(dbEntity);
                // The send-status event is posted only when the row was actually changed.
                EventBus.postMain(SendMsgEvent.class).onMsgSendStatusChanged(MessageMapper.transform(dbEntity));
            }
            return dbEntity;
        });
    }

    @Override
    public Observable<MessageDBEntity> updateMessageSrcPath(long messageId, String srcPath) {
        return Observable.fromCallable(() -> {
            MessageDBEntity dbEntity = getMessageDBEntity(messageId);
            dbEntity.setSrcPath(srcPath);
            getMessageDBEntityDao().update(dbEntity);
            return dbEntity;
        });
    }

    /**
     * Synchronous primary-key load shared by updateMessageSendState and updateMessageSrcPath.
     */
    public MessageDBEntity getMessageDBEntity(long mId) {
        return getMessageDBEntityDao().load(mId);
    }

    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        return null;
    }

    private void insertNewMessage(MessageDBEntity messageDBEntity, long groupId) {
        // The group's row with the lowest seq, deleted rows included, is the base for the next
        // local seq.
        MessageDBEntity dbEntity = getMessageDBEntityDao().queryBuilder()
                .where(Properties.GroupId.eq(groupId)).orderAsc(Properties.Seq).limit(1).build().unique();

        // locally created messages get negative seqs, counting down from -2000
        long seq = -2000L;
        // Example: lowest seq -2003 gives -2004; a group with no rows, or whose lowest seq is
        // positive such as 15, starts at -2000. Either way the new seq is below every seq in the
        // group, keeping group plus seq unique for loadMessage.
        if (dbEntity != null && dbEntity.getSeq() < 0L) {
            seq = dbEntity.getSeq() - 1;
        }
        messageDBEntity.setGroupId(groupId);
        messageDBEntity.setSeq(seq);
        messageDBEntity.setSendUid(AccountManager.getUserId());
        // Date and request id are generated here, so text and media messages get them the same
        // way.
        messageDBEntity.setDate(TimeUtils.getCurrentNs());
        messageDBEntity.setSendState(1);
        messageDBEntity.setRequestId(RequestIdUtils.generateRequestIdForTcp(AccountManager.getUserId()));
        getMessageDBEntityDao().save(messageDBEntity);
    }


    public void saveMessageFromFriendList(final MessageInfoEntity msgInfo, final FriendInfo friendInfo) {
        // A null msgInfo does nothing; otherwise the work runs synchronously in one transaction.
        if (msgInfo != null) {
            daoSession.runInTx(() -> {
                MessageDBEntity dbEntity = loadMessage(msgInfo.getGroupId(), msgInfo.getSeq());
                // A row with the same group and seq means the message is already stored, so
                // nothing is written.
                if (dbEntity == null) {
                    MessageDBEntity newDbEntity = new MessageDBEntity();
                    newDbEntity.setGroupId(msgInfo.getGroupId());
                    newDbEntity.setSeq(msgInfo.getSeq());
                    newDbEntity.setDate(msgInfo.getNts());
                    newDbEntity.setSendUid(msgInfo.getSendId());
                    // 解析 json，如果出错则上报异常
                    try {
                        // The status from the push URI picks the branch: 0 parses the data JSON, 1
                        // stores a placeholder, any other status stores nothing.
                        int msgStatus = MsgStatus.getStatus(msgInfo.getPushUri());
                        switch (msgStatus) {
                            case 0: {
                                MessageContentEntity contentEntity = gson.fromJson(msgInfo.getData(), MessageContentEntity.class);
                                // A null parse result or a missing type skips saving, so no row is
                                // written without a message type.
                                if (contentEntity != null && contentEntity.getType() != null) {
                                    newDbEntity.setContent(contentEntity.getContent());
                                    newDbEntity.setMsgType(contentEntity.getType());
                                    // 消息 seq 大于 readSeq 且由对方发送，则视为新消息
                                    if (friendInfo.getReadSeq() < msgInfo.getSeq() && friendInfo.getUserId() == msgInfo.getSendId()) {
                                        // Example: readSeq 10 and seq 12 sent by the friend give
                                        // ReadState 1; seq 9, or another sender, falls to the type
                                        // switch.
                                        newDbEntity.setReadState(1);
                                    } else {
                                        switch (newDbEntity.getMsgType()) {
                                            // disposable_image leaves ReadState unset, voice gets
                                            // 3 and every other type 0.
                                            case "disposable_image": {
                                                break;
                                            }
                                            case "voice": {
                                                newDbEntity.setReadState(3);
                                                break;
                                            }
                                            default: {
                                                newDbEntity.setReadState(0);
                                                break;
                                            }
                                        }
                                    }
                                    getMessageDBEntityDao().save(newDbEntity);
                                }
                                break;
                            }
                            case 1: {
                                // A status-1 message still gets a row, whose content is serialized
                                // from a DisposableImage with an empty url and zero size, type
                                // disposable_image and ReadState 2.
                                DisposableImage disposableImage = DisposableImage.newBuilder().height(0).url("").width(0).build();
                                newDbEntity.setContent(GsonSupplier.get().toJson(disposableImage));
                                newDbEntity.setMsgType("disposable_image");
                                newDbEntity.setReadState(2);
                                getMessageDBEntityDao().save(newDbEntity);
                                break;
                            }
                        }
                    } catch (JsonSyntaxException exception) {
                        // A parse failure is reported through CrashReport with msgInfo in the text
                        // and swallowed, so the transaction continues and this message is not
                        // stored.
                        CrashReport.postCatchedException(new JsonSyntaxException("syntax msgInfo = " + msgInfo, exception));
                        exception.printStackTrace();
                    }

                }
            });
        }
    }


    /**
     * return null for a null message, the local one if it already exists, else the saved one
     */
    public MessageDBEntity saveMessageFromHistory(final MessageDBEntity messageDBEntity, final ContactDBEntity contactDBEntity) {
        return daoSession.callInTxNoException(() -> {
            if (messageDBEntity == null) {
                return null;
            }
            // Duplicates are found by group and seq, not by id; when one exists, the stored row is
            // returned and the passed entity is neither changed nor saved.
            MessageDBEntity dbEntity = loadMessage(messageDBEntity.getGroupId(), messageDBEntity.getSeq());
            if (dbEntity == null) {
                // Only messages sent by the contact's user can be marked new; messages from any
                // other sender get the type-based state alone.
                if (contactDBEntity.getUserId() == messageDBEntity.getSendUid()) {
                    // 消息 seq 大于 uploadReadSeq 且不是阅后即焚消息，则视为新消息
                    if (contactDBEntity.getUploadReadSeq() < messageDBEntity.getSeq() && !messageDBEntity.getMsgType().equals("disposable_image")) {
                        messageDBEntity.setReadState(1);
                    } else {
                        switch (messageDBEntity.getMsgType()) {
                            case "disposable_image": {
                                break;
                            }
                            case "voice": {
                                messageDBEntity.setReadState(3);
                                break;
                            }
                            default: {
                                messageDBEntity.setReadState(0);
                                break;
                            }
                        }
                    }
                } else {
                    switch (messageDBEntity.getMsgType()) {
                        // Same type rules as above: disposable_image keeps its incoming ReadState,
                        // voice gets 3, others 0.
                        case "disposable_image": {
                            break;
                        }
                        case "voice": {
                            messageDBEntity.setReadState(3);
                            break;
                        }
                        default: {
                            messageDBEntity.setReadState(0);
                            break;
                        }
                    }
                }

                // saveRemoteMessageList checks getId on this same instance after the call to tell
                // a saved entry from a duplicate.
                getMessageDBEntityDao().save(messageDBEntity);

                return messageDBEntity;
            }
            return dbEntity;
        });
    }

    public MessageDBEntity loadMessage(long groupId, long seq) {
        // unique() relies on at most one row per group and seq, which insertNewMessage's seq
        // scheme and the duplicate checks keep.
        return getMessageDBEntityDao().queryBuilder().where(Properties.GroupId.eq(groupId), Properties.Seq.eq(seq)).unique();
    }

    public MessageDBEntity updateMessage(MessageDBEntity dbEntity) {
        // Plain update of an already stored row, outside any transaction.
        getMessageDBEntityDao().update(dbEntity);
        return dbEntity;
    }

    public void saveRemoteMessageList(final List<MessageDBEntity> messageDBEntityList, final long groupId, final int limit) {
        // The whole page and the history flag are written in one transaction; msgSize records the
        // page size before any entry is removed.
        daoSession.runInTx(() -> {
            int msgSize = 0;
            if (messageDBEntityList != null && messageDBEntityList.size() > 0) {
                msgSize = messageDBEntityList.size();
                Iterator<MessageDBEntity> iterator = messageDBEntityList.iterator();
                // The contact is read once and used for the read-state rules of every entry.
                ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
                while (iterator.hasNext()) {
                    MessageDBEntity messageDBEntity = iterator.next();
                    // Entries with empty or null content are not saved and stay in the list.
                    if (!TextUtils.isEmpty(messageDBEntity.getContent())) {
                        saveMessageFromHistory(messageDBEntity, contactDBEntity);
                        // Entries still without an id after the call are removed from the caller's
                        // list; this happens when saveMessageFromHistory returned an existing row
                        // instead of saving the entry.
                        if (null == messageDBEntity.getId()) {
                            iterator.remove();
                        }
                    }

                }
            }
            // Example: limit 20 with 12 entries, or a null list, sets HasLoadAllHistory; 20
            // entries set nothing even if some were dropped as duplicates, because msgSize was
            // taken before removal.
            if (messageDBEntityList == null || msgSize < limit) {
                ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
                contactDBEntity.setHasLoadAllHistory(true);
                contactDBEntity.update();
                EventBus.postMain(ContactDbEvent.class).onContactChanged(ContactsModelMapper.mapper(contactDBEntity));
            }
        });
    }

    public void rmMessage(long mId) {
        // Hard delete by id that does nothing for an unknown id; unlike delMessage it leaves the
        // contact row untouched.
        MessageDBEntity dbEntity = getMessageDBEntityDao().load(mId);
        if (dbEntity != null) {
            getMessageDBEntityDao().delete(dbEntity);
        }
    }

    public Observable<List<MessageDBEntity>> getAllDeleteMsg() {
        // Rows soft-deleted by delMessage, across all groups.
        return Observable.fromCallable(() -> getMessageDBEntityDao().queryBuilder().where(Properties.Delete.eq(true)).list());
    }

    public boolean hasLoadAllHistoryFromRemote(long groupId) {
        ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
        // False when the group has no contact row; true only once saveRemoteMessageList has set
        // the flag.
        return contactDBEntity != null && contactDBEntity.getHasLoadAllHistory();
    }

    public void recallMsg(MessageDBEntity messageDBEntity) {
        // Id, seq and date stay; content becomes the fixed notice text and type becomes recall,
        // written directly with no transaction and no event.
        messageDBEntity.setContent("你撤回了一条消息");
        messageDBEntity.setMsgType("recall");
        getMessageDBEntityDao().update(messageDBEntity);
    }

    public Observable<MessageDBEntity> getMessageNeedUploadReadSeq(long groupId) {
        return Observable.defer(() -> {
            // Picks the latest-dated non-deleted message with a positive seq, so local
            // negative-seq messages never count; the order is by date, not by seq.
            MessageDBEntity lastMaxSeqMessage = getMessageDBEntityDao().queryBuilder()
                    .where(Properties.Seq.gt(0),
                            Properties.GroupId.eq(groupId),
                            Properties.Delete.eq(false))
                    .orderDesc(Properties.Date)
                    .limit(1)
                    .unique();
            ContactDBEntity contactDBEntity = getContactByGroupId(groupId);
            if (contactDBEntity != null) {
                if (lastMaxSeqMessage != null) {
                    // Example: UploadReadSeq 40 and a latest seq of 42 emit that message; an
                    // UploadReadSeq of 42 or more emits nothing.
                    if (contactDBEntity.getUploadReadSeq() < lastMaxSeqMessage.getSeq()) {
                        return Observable.just(lastMaxSeqMessage);
                    }
                } else {
                    // -1 means the read seq has never been uploaded
                    if (contactDBEntity.getUploadReadSeq() == -1L) {
                        // The synthetic entity is not saved; it only carries the group id and seq
                        // 0.
                        MessageDBEntity messageDBEntity = new MessageDBEntity();
                        messageDBEntity.setGroupId(contactDBEntity.getGroupId());
                        messageDBEntity.setSeq(0L);
                        return Observable.just(messageDBEntity);
                    }
                }
            }
            // A missing contact, nothing newer than the uploaded seq, or a set read seq with no
            // messages all end as an empty Observable.
            return Observable.empty();
        });
    }

    public void updateContactReadSeq(MessageDBEntity messageDBEntity) {
        daoSession.runInTx(() -> {
            ContactDBEntity contactDBEntity = getContactByGroupId(messageDBEntity.getGroupId());
            if (contactDBEntity != null) {
                // After this, getMessageNeedUploadReadSeq stays empty until a message with a
                // larger seq appears; storing the synthetic seq 0 moves UploadReadSeq off -1, so
                // no further synthetic entity is produced.
                contactDBEntity.setUploadReadSeq(messageDBEntity.getSeq());
                getContactDBEntityDao().update(contactDBEntity);
            }
        });
    }
}

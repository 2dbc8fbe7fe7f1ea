/*
 * Implements the chat message repository by pairing a local database source with a remote source,
 * and turns database entities into domain MessageObject values through MessageMapper before
 * returning them. Reads prefer local rows and page from the remote only while the local source
 * reports that full history has not been loaded, saving each remote batch locally. Sending marks
 * the local row as sending (state 1), calls the remote, then stores the returned seq and state 0,
 * posting SendMsgEvent notifications to the main-thread bus at each change. Deletes, recalls,
 * patches and read-seq uploads first load the local entity and pass its group id and seq to the
 * remote.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import android.support.annotation.Nullable;
import android.util.Log;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.data.database.chat.SendMsgEvent;
import com.ixvirio.app.data.entity.mapper.chat.MessageMapper;
import com.ixvirio.app.data.exception.SendChatException;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.domain.protocolBuffer.SendMsgReply;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class MessageDataRepository implements MessageRepository {

    private MessageLocalDataSource localDataSource;
    private MessageRemoteDataSource remoteDataSource;

    @Inject
    public MessageDataRepository(MessageLocalDataSource localDataSource, MessageRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<List<MessageObject>> getBeforeMessageList(long uid, long seq, int size) {
        // Pages older messages before seq. Because of switchMap, a new local emission drops any
        // remote fetch still running for the previous one.
        return localDataSource.getBeforeMessageList(uid, seq, size)
                .switchMap(messageDBEntities -> {
                    // Local rows are fetched first; only an empty page can trigger the remote
                    // fetch below.
                    if (messageDBEntities.size() == 0) {
                        //本地数据不够, 若从来没加载过历史, 进行远程加载
                        if (!localDataSource.hasLoadAllHistoryFromRemote(uid)) {
                            // The remote request starts from getMiniSeqByGroupId(uid), the oldest
                            // locally stored seq, not from the seq argument. The remote batch
                            // itself is emitted, after being saved.
                            return remoteDataSource.getBeforeMessageList(uid, localDataSource.getMiniSeqByGroupId(uid), size)
                                    .doOnNext(msgDisplay -> localDataSource.saveRemoteMessageList(msgDisplay, uid, size));
                        }
                    }
                    // Also reached when the local page is empty but history is already fully
                    // loaded, which yields an empty list.
                    return Observable.just(messageDBEntities);

                })
                .flatMapIterable(messageDBEntities -> messageDBEntities)
                .map(entity -> MessageMapper.transform(entity))
                .toList();
    }

    @Override
    public Observable<Object> markAllNewMsgRead(long gid) {
        return this.localDataSource.markAllNewMsgRead(gid);
    }


    @Override
    public Observable<List<MessageObject>> getMessageList(long uid, int limit) {
        // Loads the newest limit messages. For example, with limit 20: 20 local rows are returned
        // as is; 0 rows fetch the latest page remotely; 7 rows fetch older messages before the
        // oldest local seq. In the two remote cases the local query is run again after saving, so
        // the result is the merged local view.
        return localDataSource.getMessageList(uid, limit)
                .flatMap(messageDBEntities -> {
                    // Once full history is loaded, any count, even fewer than limit, is final.
                    if (localDataSource.hasLoadAllHistoryFromRemote(uid)) {
                        return Observable.just(messageDBEntities);
                    }

                    if (messageDBEntities.size() == limit) {
                        return Observable.just(messageDBEntities);
                    } else if (messageDBEntities.size() == 0) {
                        return remoteDataSource.getMessageList(uid, limit)
                                .doOnNext(msgDisplay -> {
                                    localDataSource.saveRemoteMessageList(msgDisplay, uid, limit);
                                })
                                .flatMap(messageDBEntities1 -> localDataSource.getMessageList(uid, limit))
                                .onErrorResumeNext(throwable -> {
                                    // On a remote failure the local rows are re-read, so the
                                    // caller gets what is stored instead of an error.
                                    return localDataSource.getMessageList(uid, limit);
                                })
                                .observeOn(AndroidSchedulers.mainThread());

                    } else {
                        return remoteDataSource.getBeforeMessageList(uid, localDataSource.getMiniSeqByGroupId(uid), limit)
                                .doOnNext(msgDisplay -> {
                                    localDataSource.saveRemoteMessageList(msgDisplay, uid, limit);
                                })
                                .flatMap(messageDBEntities1 -> localDataSource.getMessageList(uid, limit))
                                .onErrorResumeNext(throwable -> {
                                    return localDataSource.getMessageList(uid, limit);
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .flatMapIterable(messageDBEntities -> messageDBEntities)
                .map(entity -> MessageMapper.transform(entity))
                .toList();
    }

    @Override
    public Observable<MessageObject> saveTextMessageToDb(String msg, long uid) {
        return localDataSource.saveTextMessageToDb(msg, uid)
                .map(entity -> MessageMapper.transform(entity));
    }

    @Override
    public Observable<MessageObject> saveMediaMessageToDb(String sourcePath, MessageMedia media, String type, long uid) {
        return localDataSource.saveMediaMessageToDb(sourcePath, media, type, uid)
                .map(entity -> MessageMapper.transform(entity));
    }

    @Override
    public Observable<MessageObject> updateMediaDataToDb(MessageMedia media, String type, long uid) {
        return localDataSource.updateMediaDataToDb(media, type, uid)
                .map(entity -> MessageMapper.transform(entity));
    }

    @Nullable
    @Override
    public Observable<MessageObject> updateMessageSendState(long id, int status, boolean needUpdateTimeToNow) {
        return localDataSource.updateMessageSendState(id, status, needUpdateTimeToNow)
                .map(entity -> MessageMapper.transform(entity));
    }

    @Override
    public Observable<MessageObject> updateReadState(long id, int readState) {
        // After the row is updated and mapped, each emission is announced through
        // onMsgReadStatusChanged.
        return localDataSource.updateReadState(id, readState)
                .map(entity -> MessageMapper.transform(entity))
                .doOnNext(display -> EventBus.postMain(SendMsgEvent.class).onMsgReadStatusChanged(display));
    }

    @Override
    public Observable<MessageObject> updateMessageSrcPath(long id, String srcPath) {
        return localDataSource.updateMessageSrcPath(id, srcPath)
                .map(entity -> MessageMapper.transform(entity));
    }

    @Override
    public Observable<List<MessageObject>> getPhotoListMessage(long uid) {
        return localDataSource.getPhotoListMessage(uid)
                .flatMapIterable(messageDBEntities -> messageDBEntities)
                .map(entity -> MessageMapper.transform(entity))
                .toList();
    }

    @Override
    public Observable<MessageObject> sendMessage(long messageDBId, boolean needUpdateTimeToNow) {

        // defer reads the entity at subscription time, so each new subscription works on the
        // current database row.
        return Observable.defer(() -> {
            MessageDBEntity entity = localDataSource.getMessageDBEntity(messageDBId);
            if (entity == null) {
                // A missing row completes without emitting and without any remote call.
                return Observable.empty();
            } else {
                // send state 1: sending
                if (needUpdateTimeToNow || entity.getSendState() != 1) {
                    if (needUpdateTimeToNow) {
                        entity.setDate(TimeUtils.getCurrentNs());
                    }
                    entity.setSendState(1);
                    localDataSource.updateMessage(entity);
                    localDataSource.updateContactWhenInsertNewMsg(entity);
                    EventBus.postMain(SendMsgEvent.class)
                            .onMsgSendStatusChanged(MessageMapper.transform(entity));
                }

                return remoteDataSource.sendMessage(entity)
                        .map(reply -> {
                            GrowingIOWrapper.getInstance().track("mzd_single_mode_chat_send");
                            // The server seq is stored because delete, recall, patch and read-seq
                            // upload all send getSeq() to the remote.
                            entity.setSeq(reply.getSeq());
                            // send state 0: sent
                            entity.setSendState(0);
                            localDataSource.updateMessage(entity);
                            EventBus.postMain(SendMsgEvent.class).onMsgSendStatusChanged(MessageMapper.transform(entity));
                            return MessageMapper.transform(entity);
                        })
                        .onErrorResumeNext(throwable -> {
                            // The error carries the mapped entity, whose send state is still 1
                            // because state 0 is only set on success, so the subscriber knows
                            // which message failed.
                            return Observable.error(new SendChatException(throwable, MessageMapper.transform(entity)));
                        });
            }
        });

    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        return localDataSource.resetMessageStatusFromSendingToFailed();
    }

    @Override
    public Observable<MessageObject> delMessage(long id) {
        // The returned observable never emits a value: flatMap turns each deleted entity into
        // empty, so subscribers see only completion or an error.
        return localDataSource.delMessage(id)
                .doOnNext(entity -> {
                    // A positive seq means the server assigned one, so its history is deleted
                    // remotely; the local row is removed only after the remote emits.
                    if (entity.getSeq() > 0) {

                        // This subscription is separate from the returned observable; remote
                        // errors are only logged and do not reach the caller.
                        remoteDataSource.delMsgHistory(entity.getGroupId(), entity.getSeq())
                                .doOnNext(o -> localDataSource.rmMessage(entity.getId()))
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        Log.e("MessageDataRepository", "remote delMessage", e);
                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                    } else {
                        // Without a server seq there is nothing to delete remotely, so the row is
                        // removed at once.
                        localDataSource.rmMessage(id);
                    }
                }).flatMap(dbEntity -> {
                    return Observable.empty();
                });
    }

    @Override
    public Observable<Object> clearAllMessage(long uid) {
        // concatWith subscribes to the local clear only after the remote completes, so a remote
        // error leaves local messages in place.
        return remoteDataSource.clearAllMessage(uid)
                .concatWith(localDataSource.clearAllMessage(uid));
    }

    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        // For each locally deleted message, a remote delete by group id is started, and its local
        // row is removed when the remote emits. These calls run independently of the returned
        // observable, which emits the list itself.
        return localDataSource.getAllDeleteMsg()
                .doOnNext(dbEntities -> {
                    // An empty list starts no remote calls but is still emitted downstream.
                    if (dbEntities.size() == 0) {
                        return;
                    }
                    for (MessageDBEntity entity : dbEntities) {
                        remoteDataSource.delMessage(entity.getGroupId()).subscribe(new Observer<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.e("MessageDataRepository", "remote delMessage", e);
                            }

                            @Override
                            public void onNext(Object o) {
                                localDataSource.rmMessage(entity.getId());
                            }
                        });
                    }
                })
                .map(dbentities -> {
                    return dbentities;
                });
    }

    @Override
    public Observable<Object> recallMsg(long mid) {
        // The remote recall uses the stored group id and seq; the local change and
        // onMsgTypeChanged event happen only after the remote emits, so a remote error leaves the
        // local message unchanged.
        return localDataSource.getMessage(mid)
                .flatMap(data -> {
                    return remoteDataSource.recallMsg(data.getGroupId(), data.getSeq())
                            .doOnNext(empty -> {
                                localDataSource.recallMsg(data);
                                EventBus.postMain(SendMsgEvent.class)
                                        .onMsgTypeChanged(MessageMapper.transform(data));
                            });
                });
    }

    @Override
    public Observable<Object> patchMsg(long mid, int status) {
        return localDataSource.getMessage(mid)
                .flatMap(dbEntity -> {
                    // Only the remote is updated; no local row is changed here.
                    return remoteDataSource.patchMsg(dbEntity.getGroupId(), dbEntity.getSeq(), status);
                });
    }

    @Override
    public Observable<Object> uploadReadSeq(long uid) {
        // After the remote accepts the seq, the same entity is written into the contact's read seq
        // locally.
        return localDataSource.getMessageNeedUploadReadSeq(uid)
                .flatMap(dataEntity -> {
                    return remoteDataSource.uploadReadSeq(dataEntity.getGroupId(), dataEntity.getSeq())
                            .doOnNext(empty -> localDataSource.updateContactReadSeq(dataEntity));
                });
    }

}

/*
 * Chat message repository that puts a local message store in front of the remote chat API and maps
 * stored MessageDBEntity rows to WCMessageObject with WCMessageMapper. getBeforeMessageList reads
 * locally first and asks the remote source only when the local page is empty and the group's full
 * history is not yet loaded. It saves what the remote source returns before emitting it. Sending
 * first marks the row as sending and refreshes its contact, then calls the remote API and writes
 * back the server's seq and time. Status changes are announced on the main thread through
 * SendMsgEvent. Many methods simply forward to the local source.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.net.nchat.entity.EmptyV2;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.manager.WCMessageMapper;
import com.ixvirio.app.social.chat.model.WCMessageMedia;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class WCMessageDataRepository implements WCMessageRepository {

    private WCMessageLocalDataSource mLocalDataSource;
    private WCMessageRemoteDataSource mRemoteDataSource;

    @Inject
    public WCMessageDataRepository(WCMessageLocalDataSource mLocalDataSource, WCMessageRemoteDataSource mRemoteDataSource) {
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    @Override
    public Observable<Object> recallMsg(long mId) {
        // The stored message supplies the group id and seq for the remote recall. The local recall
        // and the type-change event run only after the remote call emits, so a remote error leaves
        // the local row as it was.
        return mLocalDataSource.getMessage(mId).flatMap(messageDBEntity -> mRemoteDataSource.recallMsg(messageDBEntity.getGroupId(), messageDBEntity.getSeq()).doOnNext(empty -> {
            mLocalDataSource.recallMsg(messageDBEntity);
            EventBus.postMain(SendMsgEvent.class).onMsgTypeChanged(WCMessageMapper.transform(messageDBEntity));
        }));
    }

    @Override
    public Observable<WCMessageObject> updateReadState(long mId, int readState) {
        // One read-status event is posted for each updated message emitted.
        return mLocalDataSource.updateReadState(mId, readState).map(WCMessageMapper::transform).doOnNext(messageObject -> EventBus.postMain(SendMsgEvent.class).onMsgReadStatusChanged(messageObject));
    }

    @Override
    public Observable<EmptyV2> sendVoiceReadState(String groupId, long seq) {
        //只需调接口就行了
        return mRemoteDataSource.sendVoiceReadState(groupId, seq);
    }

    @Override
    public Observable<Object> updateSendVoiceReadState(long fakeId, String groupId, long maxSeq) {
        return mLocalDataSource.updateSendVoiceReadState(fakeId, groupId, maxSeq);
    }


    @Override
    public Observable<Object> updateSendMsgReadState(MsgReadEntity msgReadEntity) {
        return mLocalDataSource.updateSendMsgReadState(msgReadEntity);
    }

    @Override
    public Observable<EmptyV2> sendMsgReadState(long fakeId, String groupId, long maxSeq) {
        return mLocalDataSource.getLastMessage(fakeId, groupId)
                .flatMap(messageDBEntity -> {
                    // maxSeq is used when it is non-zero. When it is 0, the seq of the last local
                    // message is used, and if getLastMessage emits null, -1 is sent. For example,
                    // maxSeq 0 with a last local seq of 57 sends 57, while maxSeq 80 sends 80.
                    long lastSeq = maxSeq;
                    LogUtil.d("ming messageDBEntity:"+(messageDBEntity==null));
                    if (messageDBEntity!=null) {
                        if (lastSeq == 0) {
                            lastSeq = messageDBEntity.getSeq();
                        }
                    } else {
                        lastSeq = -1;
                    }

                    return mRemoteDataSource.sendMsgReadState(groupId, lastSeq);
                });
    }

    @Override
    public Observable<Object> uploadReadSeq(String groupId) {
        return null;
    }

    @Override
    public Observable<List<WCMessageObject>> getBeforeMessageList(String groupId, long seq, int limit) {
        // switchMap drops a pending remote fetch if the local source emits a newer page first.
        return mLocalDataSource.getBeforeMessageList(groupId, seq, limit).switchMap(dbMessages -> {
            if (dbMessages.size() == 0) {
                if (mLocalDataSource.hasLoadAllHistoryFromRemote(groupId)) {
                    return Observable.just(dbMessages);
                } else {
                    long miniSeq = mLocalDataSource.getMiniSeqByGroupId(groupId);
                    // The smallest stored seq is lowered by one when it is above 1. For example,
                    // 120 becomes 119, while 1 and 0 pass through unchanged.
                    miniSeq = miniSeq > 1 ? miniSeq - 1 : miniSeq;
                    // Remote results are saved locally inside doOnNext, before they flow into the
                    // same mapping as local rows.
                    return mRemoteDataSource.getBeforeMessageList(groupId, miniSeq, limit)
                            .doOnNext(mRemoteMessages -> mLocalDataSource.saveRemoteMessageList(mRemoteMessages, groupId, limit));//保存数据到本地
                }
            } else {
                return Observable.just(dbMessages);
            }
        }).flatMapIterable(dbMessages -> dbMessages)//转换数据
                .map(WCMessageMapper::transform).toList();
    }

    @Override
    public Observable<Object> markAllNewMsgRead(String groupId) {
        return mLocalDataSource.markAllNewMsgRead(groupId);
    }

    @Override
    public Observable<List<WCMessageObject>> getMessageList(String groupId, int limit) {

        return mLocalDataSource.getMessageList(groupId, limit).flatMap(dbMessages -> {
            // When all history has been loaded, the local list passes through even if it is empty.
            // A full page and a partial page both pass through unchanged.
            if (mLocalDataSource.hasLoadAllHistoryFromRemote(groupId)) {
                return Observable.just(dbMessages);
            }
            if (dbMessages.size() == limit) {
                return Observable.just(dbMessages);
            } else if (dbMessages.size() == 0) {
                return Observable.empty();
            } else {
                return Observable.just(dbMessages);
            }
        })
                .flatMapIterable(dbMessages -> dbMessages)//转换数据
                .map(WCMessageMapper::transform).toList();
    }



    @Override
    public Observable<List<WCMessageObject>> searchMsgList(String keyWord) {
        // flatMapIterable and map convert each row, and toList gathers the results back into a
        // single list emission.
        return mLocalDataSource.searchMsgList(keyWord).flatMapIterable(dbMessages -> dbMessages)
                .map(WCMessageMapper::transform).toList();
    }

    @Override
    public Observable<WCMessageObject> saveTextMessagetoDb(String msgBody, String groupId, int messageType) {
        return mLocalDataSource.saveTextMessagetoDb(msgBody, groupId,messageType).map(WCMessageMapper::transform);
    }

    @Override
    public Observable<WCMessageObject> saveMediaMessagetoDb(String localPath, WCMessageMedia textObject, int msgType, String groupId) {
        return mLocalDataSource.saveMediaMessagetoDb(localPath,textObject,msgType,groupId).map(WCMessageMapper::transform);
    }

    @Override
    public Observable<WCMessageObject> updateMediaDataToDb(WCMessageMedia wcMessageMedia, int msgType, long mId) {
        return mLocalDataSource.updateMediaDataToDb(wcMessageMedia,msgType,mId).map(WCMessageMapper::transform);
    }

    @Override
    public Observable<WCMessageObject> sendMessage(long mId, boolean forceSendState) {
        LogUtil.d("karma wucai 消息发送调用:{}", mId);
        // Deferred, so the row is read from the database on each subscription. A missing row
        // completes the Observable without emitting.
        return Observable.defer(()->{
            MessageDBEntity messageDO = mLocalDataSource.getMessageDBEntity(mId);
            LogUtil.d("karma wucai 消息发送调用:{}", messageDO);

            if (messageDO == null) {
                return Observable.empty();
            }
            // 1 = sending, 0 = sent
            if ( forceSendState || messageDO.getSendState() != 1) {
                if (forceSendState) {
                    messageDO.setDate(TimeTools.getAdjustCurrentSeconds()); //插入当前时间
                }
                messageDO.setSendState(1);//设置发送状态
                //更新数据库
                mLocalDataSource.updateMessage(messageDO);
                mLocalDataSource.updateContactWhenInsertNewMsg(messageDO);
                EventBus.postMain(SendMsgEvent.class).onMsgSendStatusChanged(WCMessageMapper.transform(messageDO));

            }
            // On success the server's seq and created_at replace the local values, and the row is
            // marked sent, saved and announced. On failure the error is wrapped in a
            // SendChatException that carries the mapped message, and the stored row keeps the
            // sending state written above.
            return mRemoteDataSource.sendMessage(messageDO).map(sendReply -> {
                messageDO.setSeq(sendReply.getMsg_seq());
                messageDO.setDate(sendReply.getCreated_at());
                messageDO.setSendState(0);
                mLocalDataSource.updateMessage(messageDO);
                EventBus.postMain(SendMsgEvent.class).onMsgSendStatusChanged(WCMessageMapper.transform(messageDO));
                return WCMessageMapper.transform(messageDO);
            }).onErrorResumeNext(throwable -> Observable.error(new SendChatException(throwable, WCMessageMapper.transform(messageDO))));
        });
    }

    @Override
    public Observable<WCMessageObject> updateMessageSendState(long messageId, int sendState, boolean toUp) {
        return mLocalDataSource.updateMessageSendState(messageId,sendState,toUp).map(WCMessageMapper::transform);
    }

    @Override
    public Observable<WCMessageObject> delMessage(long mId) {
        // rmMessage(mId) runs for every entity the local delete emits. The flatMap then turns the
        // stream into a bare completion, so subscribers never receive a WCMessageObject.
        return mLocalDataSource.delMessage(mId).doOnNext(messageDBEntity -> {
            if (messageDBEntity.getSeq() > 0) {
               mLocalDataSource.rmMessage(mId);
            } else {
                mLocalDataSource.rmMessage(mId);
            }
        }).flatMap(messageDBEntity -> Observable.empty());
    }

    @Override
    public Observable<Object> patchMsg(long mId, int sendState) {
        return null;
    }

    @Override
    public Observable<Object> clearAllMessage(String groupId) {
        return mLocalDataSource.clearAllMessage(groupId);
    }


    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        return null;
    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        return null;
    }

    @Override
    public Observable<WCMessageObject> getMessage(long mid) {
        return mLocalDataSource.getMessage(mid).map(WCMessageMapper::transform);
    }

    @Override
    public Observable<List<WCMessageObject>> getPhotoListMessage(String groupId) {
        // Each stored photo message is mapped and the results are collected into one list.
        return mLocalDataSource.getPhotoListMessage(groupId).flatMapIterable(dbMessages -> dbMessages)
                .map(WCMessageMapper::transform).toList();
    }

    @Override
    public Observable<WCMessageObject> getHeLastSendMsg(String groupId, long sendUId) {
        return null;
    }
}

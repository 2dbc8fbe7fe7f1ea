/*
 * Network-backed implementation of the shared message contract over MessageApi, producing
 * MessageDBEntity values. History paging runs the API reply through WCMessageMapper into entities,
 * while recall, entity sending and read receipts are extra methods outside the contract that
 * forward straight to MessageApi and return its reply types EmptyV2 and SendMsgReplyV2.
 */
package com.ixvirio.app.social.chat.api;

import com.google.common.collect.Lists;
import com.dorrotro.common.entity.MsgReadEntity;
import com.ixvirio.app.data.net.nchat.MessageApi;
import com.ixvirio.app.data.net.nchat.entity.EmptyV2;
import com.ixvirio.app.data.net.nchat.entity.SendMsgReplyV2;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.social.chat.manager.WCMessageMapper;
import com.ixvirio.app.social.chat.model.WCMessageMedia;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class WCMessageRemoteDataSource implements WCMessageDataSourceCommon<MessageDBEntity> {

    /**
     * The only dependency, supplied by injection; every call in this class that reaches the
     * network goes through it.
     */
    private MessageApi messageApi;

    @Inject
    public WCMessageRemoteDataSource(MessageApi messageApi) {
        this.messageApi = messageApi;
    }

    /**
     * Fetches one page of messages older than sequentialId and emits them as a single list.
     */
    @Override
    public Observable<List<MessageDBEntity>> getBeforeMessageList(String userId, long sequentialId, int beforeCount) {
        // beforeCount is sent negated, so a request for 20 messages reaches the API as -20.
        return messageApi.getHistoryMsgList(userId, sequentialId, -beforeCount)
                .flatMap(v -> {
                    // A reply whose msgs is null completes empty instead of failing; toList then
                    // still emits one empty list, so subscribers get an empty page rather than an
                    // error.
                    if (v.getMsgs() == null) {
                        return Observable.empty();
                    }
                    // Lists.reverse gives a reversed view of the reply, so the page comes out in
                    // the opposite order from the API's. Each item is then mapped with
                    // WCMessageMapper.transform, nulls returned by the mapper are dropped, and the
                    // rest are gathered back into one list.
                    return Observable.just(Lists.reverse(v.getMsgs()));
                })
                .flatMapIterable(list -> list)
                .map(WCMessageMapper::transform)
                .filter(entity -> entity != null)
                .toList();
    }

    @Override
    public Observable<Object> clearAllMessage(String userId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> delMessage(long mId) {
        return null;
    }

    /**
     * Forwards the conversation's userId and the message's sequential id to MessageApi.recallMsg;
     * nothing local is changed here.
     */
    public Observable<EmptyV2> recallMsg(String userId, long sequential) {
        return messageApi.recallMsg(userId, sequential);
    }

    @Override
    public Observable<MessageDBEntity> getHeLastSendMsg(String userId, long ts) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> getMessage(long mid) {
        return null;
    }

    @Override
    public Observable<List<MessageDBEntity>> getMessageList(String userId, int getMsgCount) {
        return Observable.fromCallable(new Callable<List<MessageDBEntity>>() {
            @Override
            public List<MessageDBEntity> call() throws Exception {
                return null;
            }
        });
    }

    @Override
    public Observable<List<MessageDBEntity>> getPhotoListMessage(String userId) {
        return null;
    }

    @Override
    public Observable<Object> markAllNewMsgRead(String groupId) {
        return null;
    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> saveMediaMessagetoDb(String uri, WCMessageMedia mediaDbEntity, int msgType, String userId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> saveTextMessagetoDb(String content, String userId, int messageType) {
        return null;
    }

    @Override
    public Observable<List<MessageDBEntity>> searchMsgList(String userId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> sendMessage(long messageId, boolean isReSend) {
        return null;
    }

    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> updateMediaDataToDb(WCMessageMedia mediaDbEntity, int msgType, long mid) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> updateMessageSendState(long mId, int state, boolean isNeedRefreshContact) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> updateReadState(long mId, int readSate) {
        return null;
    }

    @Override
    public Observable<Object> updateSendMsgReadState(MsgReadEntity msgReadEntity) {
        return null;
    }

    @Override
    public Observable<Object> updateSendVoiceReadState(long userId, String groupId, long maxSeq) {
        return null;
    }

    public Observable<EmptyV2> uploadReadSeq(String userId, long sequential) {
        return null;
    }

    /**
     * Overload outside the shared contract that takes the whole entity instead of a message id and
     * returns MessageApi's SendMsgReplyV2 unchanged.
     */
    public Observable<SendMsgReplyV2> sendMessage(MessageDBEntity messageDBEntity) {
        return messageApi.sendMessage(messageDBEntity);
    }

    /**
     * Forwards the voice read state for userId up to sequential to MessageApi and returns its
     * EmptyV2 reply.
     */
    public Observable<EmptyV2> sendVoiceReadState(String userId, long sequential) {
        return messageApi.sendVoiceReadState(userId, sequential);
    }

    /**
     * Forwards the read position maxSeq for userId to MessageApi; unlike the contract's
     * updateSendMsgReadState it takes plain values rather than a MsgReadEntity.
     */
    public Observable<EmptyV2> sendMsgReadState(String userId, long maxSeq) {
        return messageApi.sendMsgReadState(userId, maxSeq);
    }
}

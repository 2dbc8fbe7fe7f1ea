/*
 * Remote side of the message data source, turning MessageApi calls into the Observable shapes the
 * MessageDataSource interface expects. Both history reads share one pipeline: it unwraps the
 * reply's message list, maps each message to a MessageDBEntity, drops failed mappings and collects
 * the rest into a single emitted list. Delete, clear, recall, patch, send and read-sequence
 * methods hand the API observable through. Methods for saving or updating stored messages make no
 * API call.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import com.ixvirio.app.data.entity.mapper.chat.MessageMapper;
import com.ixvirio.app.data.net.chat.MessageApi;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.model.chat.MessageMedia;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.domain.protocolBuffer.GetHistoryReply;
import com.ixvirio.app.domain.protocolBuffer.SendMsgReply;
import com.ixvirio.app.domain.repository.MessageDataSource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Remote message repository implementation
 */
public class MessageRemoteDataSource implements MessageDataSource<MessageDBEntity> {

    private MessageApi messageApi;

    @Inject
    public MessageRemoteDataSource(MessageApi messageApi) {
        this.messageApi = messageApi;
    }

    @Override
    public Observable<List<MessageDBEntity>> getBeforeMessageList(long groupId, long seq, int limit) {
        // The count is sent negated with seq as the anchor, e.g. limit 20 and seq 500 request
        // (groupId, 500, -20, 1). A null message list becomes an empty stream, and toList then
        // still emits one empty list. Messages that MessageMapper turns into null are filtered
        // out, so the list can be shorter than the reply.
        return messageApi.getHistoryMsgList(groupId, seq, -limit,1)
                .flatMap((GetHistoryReply msgHistoryReply) -> msgHistoryReply.getMsgsList() == null ?
                        Observable.empty() : Observable.just(msgHistoryReply.getMsgsList()))
                .flatMapIterable(msgs -> msgs)
                .map(MessageMapper::transform)
                .filter(messageDBEntity -> messageDBEntity != null)
                .toList();
    }

    @Override
    public Observable<Object> markAllNewMsgRead(long groupId) {
        return null;
    }

    @Override
    public Observable<List<MessageDBEntity>> getMessageList(long groupId, int limit) {
        // Same pipeline as getBeforeMessageList, anchored at seq 0 instead of a caller-given seq;
        // limit 20 sends (groupId, 0, -20, 1).
        return messageApi.getHistoryMsgList(groupId,0L, -limit,1)
                .flatMap((GetHistoryReply msgHistoryReply) -> msgHistoryReply.getMsgsList() == null ?
                        Observable.empty() : Observable.just(msgHistoryReply.getMsgsList()))
                .flatMapIterable(msgs -> msgs)
                .map(MessageMapper::transform)
                .filter(messageDBEntity -> messageDBEntity != null)
                .toList();
    }

    @Override
    public Observable<MessageDBEntity> saveTextMessageToDb(String text, long groupId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> saveMediaMessageToDb(String sourcePath, MessageMedia messageMedia, String msgType, long groupId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> updateMediaDataToDb(MessageMedia messageMedia, String msgType, long mid) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> updateReadState(long mid, int readSate) {
        return null;
    }

    @Override
    public Observable<List<MessageDBEntity>> getPhotoListMessage(long groupId) {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> sendMessage(long mId, boolean needUpdateTs) {
        return null;
    }

    @Override
    public Observable<Object> resetMessageStatusFromSendingToFailed() {
        return null;
    }

    @Override
    public Observable<MessageDBEntity> delMessage(long mId) {
        // Completes at once without emitting, so subscribers see neither an entity nor an error.
        return Observable.empty();
    }

    public Observable<Object> delMsgHistory(long groupId, long seq) {
        // The identity map only widens the element type to Object to fit the signature; each value
        // passes through unchanged.
        return messageApi.delMsgHistory(groupId, seq).map(empty -> empty);
    }

    @Override
    public Observable<Object> clearAllMessage(long groupId) {
        // Same type-widening identity map as delMsgHistory, applied to the API's clear-history
        // call.
        return messageApi.clearMsgHistory(groupId).map(empty -> empty);
    }

    @Override
    public Observable<MessageDBEntity> updateMessageSendState(long messageId, int sendState, boolean updateRid) {
        // Completes without emitting; no send state is changed through this source.
        return Observable.empty();
    }

    @Override
    public Observable<MessageDBEntity> updateMessageSrcPath(long mid, String srcPath) {
        return Observable.empty();
    }

    @Override
    public Observable<Object> syncLocalDelMessageToRemote() {
        return null;
    }

    public Observable<Empty> recallMsg(long groupId, long seq) {
        // Hands the API observable back unchanged; nothing is recorded locally here.
        return messageApi.recallMsg(groupId, seq);
    }

    public Observable<Empty> patchMsg(long groupId, long seq, int patchStatus) {
        return messageApi.patchMsg(groupId, seq, patchStatus);
    }

    /**
     * Overload separate from the interface's sendMessage(long, boolean): it sends the given entity
     * directly and exposes the raw SendMsgReply to the caller.
     */
    public Observable<SendMsgReply> sendMessage(MessageDBEntity dbEntity) {
        return messageApi.sendMessage(dbEntity);
    }

    public Observable<Empty> uploadReadSeq(long groupId, long seq) {
        // Forwards to the API's uploadReadedSeq and returns its Empty reply unchanged.
        return messageApi.uploadReadedSeq(groupId, seq);
    }
}

/*
 * Declares the message operations shared by WCMessageRemoteDataSource, which uses MessageDBEntity
 * as T, and by WCMessageRepository, which uses WCMessageObject. Every operation returns an RxJava
 * 1 Observable, so the work behind it only starts once a caller subscribes.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.entity.MsgReadEntity;
import com.ixvirio.app.social.chat.model.WCMessageMedia;

import java.util.List;

import rx.Observable;

public interface WCMessageDataSourceCommon<T> {

    /**
     * sequentialId anchors the page and beforeCount is how many older messages to fetch; the
     * remote implementation sends the count negated to the history API.
     */
    Observable<List<T>> getBeforeMessageList(String userId, long sequentialId, int beforeCount);

    Observable<T> delMessage(long mId);

    Observable<Object> clearAllMessage(String userId);

    Observable<T> saveMediaMessagetoDb(String uri, WCMessageMedia mediaDbEntity, int msgType, String userId);

    Observable<T> saveTextMessagetoDb(String content, String userId, int messageType);

    Observable<List<T>> getPhotoListMessage(String userId);

    Observable<T> updateMessageSendState(long mId , int state , boolean isNeedRefreshContact);

    Observable<T> getMessage(long mId);

    Observable<T> sendMessage(long messageId , boolean isReSend);

    Observable<T> updateReadState(long mId, int readState);

    Observable<T> updateMediaDataToDb(WCMessageMedia mediaDbEntity, int msgType, long messageId);

    Observable<T> getHeLastSendMsg(String uerId, long ts);

    Observable<Object> syncLocalDelMessageToRemote() ;

    Observable<Object> markAllNewMsgRead(String groupId);

    Observable<List<T>> getMessageList(String userId, int getMsgCount) ;

    Observable<List<T>> searchMsgList(String userId);

    Observable<Object> resetMessageStatusFromSendingToFailed();

    Observable<Object> updateSendVoiceReadState(long userId, String groupId, long maxSeq);

    Observable<Object> updateSendMsgReadState(MsgReadEntity msgReadEntity);
}

/*
 * Declares read, update, save and send operations on a conversation's messages of row type T, each
 * returning an RxJava Observable. List reads are keyed by a long dialogId, single-row updates and
 * deletes by a long msgId, and saves of a new message by friendId.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.chat.MessageMedia;

import java.util.List;

import rx.Observable;

public interface MessageDataSourceCommon<T> {

    /**
     * 获取PhotoList
     */
    Observable<List<T>> getPhotoListMessage(final long dialogId);

    /**
     * Reads up to limit rows of the dialog; unlike getBeforeMessageList it takes no anchor message
     * id.
     */
    Observable<List<T>> getMessageList(final long dialogId, final int limit);

    /**
     * 获取指定消息之前的一定数量的消息
     */
    Observable<List<T>> getBeforeMessageList(final long dialogId, final long beforeMsgId, final int limit);
    /**
     * 标记所有消息为已读
     */
    Observable<Object> markAllNewMsgRead(final long dialogId);

    Observable<T> updateMessageSrcPath(final long msgId, final String filePath);

    Observable<T> updateReadState(final long msgId, final int readStatus);

    /**
     * Sets an int send state on one row; updateSendTime chooses whether the send time changes too.
     */
    Observable<T> updateMessageSendState(final long msgId, final int sendState,final boolean updateSendTime);
    /**
     * 删除消息
     */
    Observable<T> delMessage(final long msgId);

    /**
     * 发送消息
     */
    Observable<T> sendMessage(final long msgId, final boolean isServer);

    Observable<T> saveTextMessageToDb(final String text, final long friendId);

    /**
     * Stores a media message for friendId, taking the local file path, MessageMedia details and
     * thumbnail data as a String.
     */
    Observable<T> saveMediaMessageToDb(String filePath, MessageMedia imageInfo, String thumbData, final long friendId);

    Observable<T> updateMediaDataToDb(MessageMedia imageMedia, String imageData, final long msgId);

    /**
     * 同步将数据库中所有未发成功状态，置为发送失败状态
     */
    Observable<Object> resetMessageStatusFromSendingToFailed();

    /**
     * 清除好友所有消息
     */
    Observable<Object> clearAllMessage(long friendId);

    /**
     * 同步本地删除的消息到远端
     */
    Observable<Object> syncLocalDelMessageToRemote();
}

/*
 * Specialises the common message operations to MessageObject rows and adds recall and
 * read-sequence calls.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.chat.MessageObject;

import rx.Observable;

public interface MessageRepository extends MessageDataSourceCommon<MessageObject> {

    /**
     * 撤回消息
     */
     Observable<Object> recallMsg(final long msgId);


    /**
     * Takes a long friend id with an int sequence id.
     */
    Observable<Object> patchMsg(final long friend_id, final int seq_id);

    Observable<Object> uploadReadSeq(final long friendId);

}

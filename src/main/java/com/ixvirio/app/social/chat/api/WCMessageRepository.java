/*
 * Extends the shared contract with WCMessageObject as the message type and adds recall,
 * read-receipt, patch and read-sequence upload operations keyed by message, conversation or
 * sequence values.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.data.net.nchat.entity.EmptyV2;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import rx.Observable;

public interface WCMessageRepository extends WCMessageDataSourceCommon<WCMessageObject> {

    Observable<Object> recallMsg(long messageId);

    Observable<EmptyV2> sendMsgReadState(long userId, String groupId, long maxSeq);

    Observable<EmptyV2> sendVoiceReadState(String groupId, long maxSeq);

    Observable<Object> patchMsg(long sequential, int lastReadTime);

    Observable<Object> uploadReadSeq(String userId);
}

/*
 * Wraps the chat push endpoints of a TCP channel. Each public method builds a parameter map, plus
 * a protocol-buffer body where the endpoint takes one, and hands both with a path to
 * XTcpManager.sendXTcpRequest, returning its Observable. Every request carries a request id made
 * from the current account's uid by getRequestIdParamMap; group-scoped calls add group_id, and
 * groupParamMap adds seq as well. Calls that pass a reply class get a typed reply, while the rest
 * use the three-argument form and return Observable<Empty>. The only instance state is the Gson
 * that encodes the data of sendMessage.
 */
package com.ixvirio.app.data.net.chat;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.annotation.MessageSendExclude;
import com.ixvirio.app.data.xtcp.XPushUri;
import com.ixvirio.app.database.bean.chat.MessageDBEntity;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.domain.protocolBuffer.GetHistory;
import com.ixvirio.app.domain.protocolBuffer.GetHistoryReply;
import com.ixvirio.app.domain.protocolBuffer.GetMaxRecvSeqReply;
import com.ixvirio.app.domain.protocolBuffer.RecvMsgs;
import com.ixvirio.app.domain.protocolBuffer.RecvMsgsReply;
import com.ixvirio.app.domain.protocolBuffer.SendMsg;
import com.ixvirio.app.domain.protocolBuffer.SendMsgReply;
import com.ixvirio.app.utils.extras.PushUriUtils;
import com.ixvirio.app.utils.extras.RequestIdUtils;
import com.ixvirio.router.Router;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MessageApi {

    /**
     * Key under which each request's generated id travels in the parameter map.
     */
    private static String REQUEST_ID = "_rid_";

    //全局的排除策略，防止message重要字段传输
    private Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Serialization drops any field carrying @MessageSendExclude; reading JSON is
            // unaffected because the strategy is registered for serialization only.
            return (f.getAnnotation(MessageSendExclude.class) != null);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is excluded, so filtering works field by field only.
            return false;
        }
    }).create();

    /**
     * Returns a new mutable HashMap on each call, so callers can add their own keys without
     * touching other requests; the id is regenerated from the logged-in account's uid every time.
     */
    private Map<String, String> getRequestIdParamMap() {
        Map<String, String> map = new HashMap<>();
        map.put(REQUEST_ID, RequestIdUtils.generateRequestIdForTcp(AccountManager.getAccount().getUid()));
        return map;
    }

    @Inject
    public MessageApi() {

    }

    /**
     * Asks for the highest receive sequence; the request has no body, only the request id.
     */
    public Observable<GetMaxRecvSeqReply> queryMaxRecv() {
        return XTcpManager.sendXTcpRequest(
                "/pusher/v1/get_max_recv_seq",
                getRequestIdParamMap(),
                null,
                GetMaxRecvSeqReply.class);
    }

    /**
     * offsetRecvSeq and limit travel in a RecvMsgs body rather than in the parameter map.
     */
    public Observable<RecvMsgsReply> getRecvMsg(long offsetRecvSeq, int limit) {
        RecvMsgs msgs = RecvMsgs.newBuilder()
                .setOffsetRecvSeq(offsetRecvSeq)
                .setLimit(limit)
                .build();
        return XTcpManager.sendXTcpRequest(
                "/pusher/v1/recv_msgs",
                getRequestIdParamMap(),
                msgs,
                RecvMsgsReply.class);
    }

    /**
     * Sends the client's highest stored receive sequence as a decimal string parameter, e.g. 1024
     * goes as local_max_recv_seq="1024", with no body and no typed reply.
     */
    public Observable<Empty> uploadMaxRecvSeq(long local_max_recv_seq) {
        LogUtil.d("uploadMaxRecvSeq local_max_recv_seq = {}", local_max_recv_seq);
        Map<String, String> paramMap = getRequestIdParamMap();
        paramMap.put("local_max_recv_seq", String.valueOf(local_max_recv_seq));

        return XTcpManager.sendXTcpRequest(
                "/pusher/v1/upload_local_max_recv_seq",
                paramMap,
                null);
    }

    /**
     * The group's messages from offsetSeq: a negative limit takes the newest ones before it (all, for
     * offsetSeq 0), a positive one those after it.
     */
    public Observable<GetHistoryReply> getHistoryMsgList(long groupId, long offsetSeq, int limit, int order) {
        // All four arguments go into the GetHistory body unchanged; only the request id travels as
        // a parameter.
        GetHistory history = GetHistory.newBuilder()
                .setGroupId(groupId)
                .setOffsetSeq(offsetSeq)
                .setLimit(limit)
                .setOrder(order)
                .build();
        return XTcpManager.sendXTcpRequest("/pusher/v1/get_history", getRequestIdParamMap(), history, GetHistoryReply.class);
    }

    /**
     * The message goes as its type and content; its push opens the single chat of the group.
     */
    public Observable<SendMsgReply> sendMessage(MessageDBEntity message) {
        // Only type and content are sent as message data, encoded by the instance Gson; e.g. type
        // "text" and content "hi" become a JSON object with those two keys, in HashMap iteration
        // order.
        Map<String, String> data = new HashMap<>();
        data.put("type", message.getMsgType());
        data.put("content", message.getContent());
        // This group_id map feeds only the push URI parameters; the body gets the group id as a
        // number separately, and the entity's date is sent as nts.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", String.valueOf(message.getGroupId()));
        SendMsg sendMsg = SendMsg.newBuilder()
                .setGroupId(message.getGroupId())
                .setData(gson.toJson(data))
                .setNts(message.getDate())
                .setPushUri(PushUriUtils.getPushUri(XPushUri.SINGLE_CHAT_NEW, null, Router.Singleton.PATH_SINGLECHAT[0], params))
                .build();
        return XTcpManager.sendXTcpRequest("/pusher/v1/send_msg", getRequestIdParamMap(), sendMsg, SendMsgReply.class);
    }

    /**
     * Deletes one message by group and seq, using the same three-key map (request id, group_id,
     * seq) as recall, patch and the read report.
     */
    public Observable<Empty> delMsgHistory(long groupId, long seq) {
        return XTcpManager.sendXTcpRequest("/pusher/v1/del_history", groupParamMap(groupId, seq), null);
    }

    /**
     * Clears a whole group's history, so the map carries group_id but no seq.
     */
    public Observable<Empty> clearMsgHistory(long groupId) {
        Map<String, String> paramMap = getRequestIdParamMap();
        paramMap.put("group_id", String.valueOf(groupId));
        return XTcpManager.sendXTcpRequest("/pusher/v1/empty_history", paramMap, null);
    }

    public Observable<Empty> recallMsg(long groupId, long seq) {
        return XTcpManager.sendXTcpRequest("/pusher/v1/recall_msg", groupParamMap(groupId, seq), null);
    }

    /**
     * statusPatch is added as a decimal string on top of the group/seq map.
     */
    public Observable<Empty> patchMsg(long groupId, long seq, int statusPatch) {
        Map<String, String> paramMap = groupParamMap(groupId, seq);
        paramMap.put("status_patch", String.valueOf(statusPatch));
        return XTcpManager.sendXTcpRequest("/pusher/v1/patch_msg_record_status", paramMap, null);
    }

    /**
     * Sends seq for the group to the chat_read_msg endpoint, with no body.
     */
    public Observable<Empty> uploadReadedSeq(long groupId, long seq) {
        return XTcpManager.sendXTcpRequest("/pusher/v1/chat_read_msg", groupParamMap(groupId, seq), null);
    }

    /**
     * Starts from getRequestIdParamMap so the request id is always present; longs become decimal
     * strings, e.g. group 7 and seq 42 give group_id="7" and seq="42".
     */
    private Map<String, String> groupParamMap(long groupId, long seq) {
        Map<String, String> paramMap = getRequestIdParamMap();
        paramMap.put("group_id", String.valueOf(groupId));
        paramMap.put("seq", String.valueOf(seq));
        return paramMap;
    }
}

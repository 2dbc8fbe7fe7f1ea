package com.ixvirio.app.data.net.chat;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.annotation.MessageSendExclude;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.domain.protocolBuffer.GetMaxRecvSeqReply;
import com.ixvirio.app.domain.protocolBuffer.RecvMsgs;
import com.ixvirio.app.domain.protocolBuffer.RecvMsgsReply;
import com.ixvirio.app.utils.extras.RequestIdUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MessageApi {

    private static String REQUEST_ID = "_rid_";

    //全局的排除策略，防止message重要字段传输
    private Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return (f.getAnnotation(MessageSendExclude.class) != null);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * Each call builds a new mutable map holding one request id under "_rid_", made from the
     * current account's uid. Callers may add their own entries without affecting other requests.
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
     * Sends no body, only the request-id param.
     */
    public Observable<GetMaxRecvSeqReply> queryMaxRecv() {
        return XTcpManager.sendXTcpRequest(
                "/pusher/v1/get_max_recv_seq",
                getRequestIdParamMap(),
                null,
                GetMaxRecvSeqReply.class);
    }

    /**
     * The offset and limit go in a RecvMsgs protobuf body, not in the param map.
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
     * The sequence is sent as a decimal string param next to the request id. This call passes no
     * reply class and emits Empty.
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
}

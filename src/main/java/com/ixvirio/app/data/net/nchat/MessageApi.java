/*
 * Builds the chat HTTP calls as RxJava Observables. They cover paging group history, sending and
 * recalling messages, read receipts, and syncing the receive sequence. Each method fills a
 * parameter map and passes it, a path and a reply class to the inherited httpExecutor, which sends
 * it as a GET or a POST. createUrl puts the executor's server address in front of every path. The
 * receive sync is split over three calls: queryMaxRecv reads the received and acknowledged seqs,
 * getRecvMsg pages from an offset, and uploadMaxRecvSeq posts the seq to acknowledge. Send and
 * recall also attach a target_uri built by PushUriUtils from a meta map and the chat activity
 * route.
 */
package com.ixvirio.app.data.net.nchat;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.net.nchat.entity.EmptyV2;
import com.ixvirio.app.data.net.nchat.entity.GetHistoryReplyV2;
import com.ixvirio.app.data.net.nchat.entity.GetMaxRecvSeqReplyV2;
import com.ixvirio.app.data.net.nchat.entity.RecvMsgsReplyV2;
import com.ixvirio.app.data.net.nchat.entity.SendMsgReplyV2;
import com.ixvirio.app.database.bean.nchat.MessageDBEntity;
import com.ixvirio.app.domain.annotation.MessageSendExclude;
import com.ixvirio.app.utils.extras.PushUriUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MessageApi extends BaseApi {

    private Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            MessageSendExclude messageSendExclude = f.getAnnotation(MessageSendExclude.class);
            return messageSendExclude != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /**
     * Joins the address and the path with no separator, which is why every path in this class
     * begins with "/". For example, "/xchat/v1/msg/send" is appended directly after the server
     * address.
     */
    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * Holds no state of its own: httpExecutor is not declared here, so it comes from BaseApi.
     */
    @Inject
    public MessageApi() {
    }

    /******************
     * 拉取历史消息
     *******************/
    public Observable<GetHistoryReplyV2> getHistoryMsgList(String groupId, long offSetSeq, int limit) {
        // GET parameters are a string map, so the seq and limit go through String.valueOf. For
        // example, offSetSeq 120 and limit 20 are sent as "120" and "20".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        paramMap.put("offset_seq", String.valueOf(offSetSeq));
        paramMap.put("limit", String.valueOf(limit));
        // doOnNext only logs each reply alongside the request values and passes it on unchanged.
        return httpExecutor.getWithObservable(createUrl("/xchat/v1/msg/get_history"), paramMap, GetHistoryReplyV2.class, false, true)
                .doOnNext(v -> LogUtil.d("wcchat im groupId = {}, seq = {}, limit = {}, getHistoryMsgList = {}",
                        groupId, offSetSeq, limit, v));
    }

    public Observable<SendMsgReplyV2> sendMessage(MessageDBEntity message) {
        // The sender's nickname and avatar are read from AccountManager each time this is called,
        // not cached, so they follow the account that is current at send time.
        Map<String, String> meta = new HashMap<>();
        meta.put("nickname", AccountManager.getAccount().getCoupleInfo().getNickname());
        meta.put("avatar", AccountManager.getAccount().getCoupleInfo().getAvatar());
        meta.put("msg_type", "dialog");
        // The route parameters use the key groupId, while the request body uses group_id for the
        // same value.
        Map<String, String> params = new HashMap<>();
        params.put("groupId", message.getGroupId());
        // The POST body map takes Object values, so the message type is put in as returned, with
        // no string conversion.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("group_id", message.getGroupId());
        paramMap.put("content", message.getContent());
        paramMap.put("type", message.getMsgType());
        // The push target uses the "/chat/new" path, the first entry of PATH_WCCHATACTIVITY as the
        // route, and the meta and params maps built above.
        paramMap.put("target_uri", PushUriUtils.getPushUri(
                "/chat/new", meta, Router.Social.PATH_WCCHATACTIVITY[0], params));
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/msg/send"), paramMap, SendMsgReplyV2.class, false, false);
    }

    public Observable<EmptyV2> sendVoiceReadState(String groupId, long seq) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        // seq is boxed as a Long into the body, not converted to text as in the GET calls.
        paramMap.put("seq", seq);
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/im/ack_read_seq"), paramMap, EmptyV2.class, false, true);
    }

    /**
     * 对方，已读回执
     */
    public Observable<EmptyV2> sendMsgReadState(String groupId, long maxSeq) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        // The receipt carries one max_seq, not a list of seqs.
        paramMap.put("max_seq", maxSeq);
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/im/set_common_read_seq"), paramMap, EmptyV2.class, false, true);
    }

    /**
     * @param groupId 目标群id
     * @param seq     消息的seq
     */
    public Observable<EmptyV2> recallMsg(String groupId, long seq) {
        Map<String, String> meta = new HashMap<>();
        // String.valueOf on a String goes through valueOf(Object), so a null groupId becomes the
        // text "null" in meta and params. The body's group_id keeps the raw value.
        meta.put("group_id", String.valueOf(groupId));
        meta.put("seq", String.valueOf(seq));
        // Recall sends blank nickname and avatar, unlike sendMessage, which fills both from the
        // account.
        meta.put("nickname", "");
        meta.put("avatar", "");
        Map<String, String> params = new HashMap<>();
        params.put("groupId", String.valueOf(groupId));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("group_id", groupId);
        // The body key here is msg_seq, while meta above uses seq for the same number.
        paramMap.put("msg_seq", seq);
        paramMap.put("target_uri", PushUriUtils.getPushUri(
                "/chat/recall", meta, Router.Social.PATH_WCCHATACTIVITY[0], params));
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/msg/recall"), paramMap, EmptyV2.class, false, true);
    }

    public Observable<GetMaxRecvSeqReplyV2> queryMaxRecv() {
        // Passes null instead of an empty map, so this POST carries no parameters.
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/im/get_recv_seq"), null, GetMaxRecvSeqReplyV2.class, false, false);
    }

    public Observable<RecvMsgsReplyV2> getRecvMsg(long offsetRecvSeq, int limit) {
        LogUtil.d("offsetRecvSeq:{} limit:{}", offsetRecvSeq, limit);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("offset_seq", String.valueOf(offsetRecvSeq));
        paramMap.put("limit", String.valueOf(limit));
        return httpExecutor.getWithObservable(createUrl("/xchat/v1/im/receive"), paramMap, RecvMsgsReplyV2.class, false, true);
    }

    public Observable<EmptyV2> uploadMaxRecvSeq(long localMaxRecvSeq) {
        LogUtil.d("wctcp uploadMaxRecvSeq local_max_recv_seq = {}", localMaxRecvSeq);
        Map<String, Object> paramMap = new HashMap<>();
        // The local max receive seq goes out under ack_seq, the same name as the acknowledged seq
        // in GetMaxRecvSeqReplyV2.
        paramMap.put("ack_seq", localMaxRecvSeq);
        return httpExecutor.postWithObservable(createUrl("/xchat/v1/im/ack_recv_seq"), paramMap, EmptyV2.class, false, true);
    }

}

/*
 * Builds HTTP requests for party room chat: three config lookups for plus-menu tools, sound
 * effects and seat expressions, plus sending a public message and sending a seat expression. Each
 * method joins the server address and a path constant through createUrl. It then asks httpExecutor
 * for an Observable that POSTs the given parameters and parses the reply into the stated class.
 */
package com.ixvirio.app.presentation.home.party.repository.chat;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PartyChatApi extends BaseApi {

    /**
     * 获取配置的直播间加号操作功能
     */
    public static final String GET_CHAT_TOOLS_LIST = "/xparty/v1/config/get_tools";

    /**
     * 获取配置的直播间音效列表
     */
    public static final String GET_CHAT_EFFECT_SOUND_LIST = "/xparty/v1/config/get_sounds";


    /**
     * 获取配置的直播间麦位表情功能
     */
    public static final String GET_CHAT_MICRO_EXPRESSION_LIST = "/xparty/v1/config/get_seat_express";


    /**
     * Make URL by API
     *
     * @param api API
     * @return url
     */
    @Override
    protected String createUrl(String api) {
        // This is plain string concatenation with no separator added, which is why every path
        // constant begins with a slash.
        return httpExecutor.getServerAddress() + api;
    }



    /**
     * 获取配置的直播间加号操作功能
     */
    public Observable<PartyChatPlusToolsEntity> getChatPlusTools() {
        // Config lookups pass null as the parameter map, so the POST carries no fields. The two
        // boolean flags are passed with the same values as in every other request here.
        return httpExecutor.postWithObservable(createUrl(GET_CHAT_TOOLS_LIST),
                null,
                PartyChatPlusToolsEntity.class, false, true);
    }


    /**
     * 获取配置的直播间音效列表
     */
    public Observable<PartyChatSoundEffectEntity> getChatEffectSounds() {
        return httpExecutor.postWithObservable(createUrl(GET_CHAT_EFFECT_SOUND_LIST),
                null,
                PartyChatSoundEffectEntity.class, false, true);
    }


    /**
     * 获取配置的直播间麦位表情功能
     */
    public Observable<PartyChatExpressionEntity> getChatMicroExpression() {
        return httpExecutor.postWithObservable(createUrl(GET_CHAT_MICRO_EXPRESSION_LIST),
                null,
                PartyChatExpressionEntity.class, false, true);
    }

    /**
     * 公屏消息
     */
    public static final String CHAT_SEND_PUBLIC = "/xparty/v1/msg/send_public";
    /**
     * Posts the room id and the text under the keys rid and content, and the reply is parsed as a
     * plain String.
     */
    public Observable<String> chatSendPublic(int rid, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("content", content);
        return httpExecutor.postWithObservable(createUrl(CHAT_SEND_PUBLIC),
                params,
                String.class, false, true);
    }


    /**
     * 麦位表情
     */
    public static final String CHAT_SEND_SEAT_EXPRESSION = "/xparty/v1/msg/send_seat_express";
    /**
     * Sends the room id, seat index, expression id and png value. The result is typed as Void, so
     * the Observable carries no usable value to the subscriber.
     */
    public Observable<Void> chatSendSeatExpression(int rid,
                                                   int index,
                                                   long id,
                                                   String png) {
        Map<String, Object> params = new HashMap<>();
        params.put("rid", rid);
        params.put("index", index);
        params.put("id", id);
        params.put("png", png);
        return httpExecutor.postWithObservable(createUrl(CHAT_SEND_SEAT_EXPRESSION),
                params,
                Void.class, false, true);
    }



}

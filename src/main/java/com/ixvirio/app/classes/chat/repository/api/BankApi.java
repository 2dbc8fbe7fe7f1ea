/*
 * Builds HTTP requests for the love-message and flirt endpoints, each returning an rx Observable
 * from the shared httpExecutor. Every URL is the default server address plus a relative path,
 * joined by createUrl. The GET calls send no parameters, while the POST calls build a parameter
 * map and pass it along with the class the response is parsed into.
 */
package com.ixvirio.app.classes.chat.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;
import com.ixvirio.app.classes.chat.repository.entity.HasLoveEntity;
import com.ixvirio.app.classes.chat.repository.entity.LovePhraseEntity;
import com.ixvirio.app.classes.chat.repository.entity.SayLoveMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Describe: 亲密API
 */

public class BankApi extends BaseApi {

    /**
     * 发表示爱
     */
    private final String API_LOVE_SAY = "/bank/v3/love/say";

    /**
     * 拉取情话
     */
    private final String API_GET_PHRASE = "/bank/v3/love/get_phrase";

    /**
     * 检查今天是否示爱过
     */
    private final String API_GET_TODAY = "/bank/v3/love/get_today";
    /**
     * 调情
     */
    private final String API_FLIRT_DO = "/chat_aid/v1/flirt/do";


    @Override
    protected String createUrl(String api) {
        // The paths in this class begin with a slash and are appended to the address unchanged,
        // with no separator added.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 获取随机情话
     *
     * @return 随机情话
     */
    public Observable<LovePhraseEntity> getLovePhrase() {
        return httpExecutor.getWithObservable(createUrl(API_GET_PHRASE), null, LovePhraseEntity.class, false, false);

    }

    /**
     * 发表示爱
     */
    public Observable<PacketEntity> sayLove(List<SayLoveMessage> list) {
        Map<String, Object> params = new HashMap<>();
        // The list is converted to a Gson JSON tree, so it goes into the parameter map as
        // structured JSON rather than as a string.
        params.put("list", gson.toJsonTree(list));
        return httpExecutor.postWithObservable(createUrl(API_LOVE_SAY), params, PacketEntity.class, false, false);
    }

    /**
     * 检测今天是否已经示爱过
     */
    public Observable<HasLoveEntity> checkToday() {
        return httpExecutor.getWithObservable(createUrl(API_GET_TODAY), null, HasLoveEntity.class, false, false);
    }

    /**
     * 调情
     */
    public Observable<String> postFlirt(int action, long ts) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        // Both values go into the body map as they are, and the response is read as a raw String
        // rather than an entity class.
        params.put("ts", ts);
        return httpExecutor.postWithObservable(createUrl(API_FLIRT_DO), params, String.class, false, false);
    }
}

/*
 * Thin client over BaseApi's httpExecutor for four endpoints: event home info, the reminder
 * switch, a packet count and a packet open action. Every URL is the executor's server address
 * followed by a fixed path that starts with a slash. Each method builds a small parameter map and
 * returns the executor's Observable directly, without mapping the result.
 */
package com.ixvirio.app.data.net.forum;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ForumApi extends BaseApi {
    private final String API_PACKET_GET = "/bank/v3/packet/random_open_count";
    private final String API_PACKET_OPEN = "/bank/v3/packet/random_open";

    private final String API_GET_V1_Event_HomeInfo = "/xforum/v1/event/home_info";
    private final String API_POST_V1_Event_NotiSet = "/xforum/v1/event/noti_set";

    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 首页信息
     */
    public Observable<V1_Event_HomeInfo_Entity> get_V1_Event_HomeInfo() {
        Map<String, Object> params = new HashMap<>(1);
        // The parameter map is sent empty, so the home info request carries no query values from
        // this method.
        return httpExecutor.getWithObservable(createUrl(API_GET_V1_Event_HomeInfo), params, V1_Event_HomeInfo_Entity.class, false,false);
    }

    /**
     * 提醒开关
     * @param status 开关状态
     */
    public Observable post_V1_Event_NotiSet(int status) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("status", status);
        // The body is requested as String and the Observable is raw, so callers get no typed
        // result from this call.
        return httpExecutor.postWithObservable(createUrl(API_POST_V1_Event_NotiSet), params, String.class, false,false);
    }
    /**
     * 获取红包数据
     */
    public Observable<PacketCountEntity> getPacketCount() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", 3);
        return httpExecutor.getWithObservable(createUrl(API_PACKET_GET), params, PacketCountEntity.class, false,false);
    }

    /**
     * 打开红包
     */
    public Observable<PacketEntity> openPacket() {
        Map<String, Object> params = new HashMap<>(1);
        params.put("type", 3);
        // openPacket is the only call here that passes true as the last executor flag; every other
        // method passes false for both flags.
        return httpExecutor.postWithObservable(createUrl(API_PACKET_OPEN), params,
                PacketEntity.class, false, true);
    }
}

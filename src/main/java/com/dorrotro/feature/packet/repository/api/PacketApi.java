/*
 * Builds the open-packet request: it posts packet_id to a URL made from the executor's server
 * address and a fixed path, and returns the response as an Observable of PacketEntity.
 */
package com.dorrotro.feature.packet.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.feature.packet.repository.entity.PacketEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * <pre>
 *     desc   : 红包Api
 * </pre>
 */
public class PacketApi extends BaseApi {
    @Override
    protected String createUrl(String api) {
        // This is plain concatenation, and the path already begins with a slash, so the server
        // address must not end with one.
        return httpExecutor.getServerAddress() + api;
    }

    private final String API_PACKET_OPEN = "/bank/v3/packet/open";

    /**
     * 开红包
     *
     * @param packetId 红包id
     */
    public Observable<PacketEntity> openPacket(long packetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("packet_id", packetId);
        return httpExecutor.postWithObservable(createUrl(API_PACKET_OPEN), params,
                PacketEntity.class, false, true);
    }
}

package com.ixvirio.app.net.space;

import com.ixvirio.app.net.NetResponse;

/**
 * The replies to the user's space (its reply list).
 */
public class SpaceApi extends SpaceHttpHelper {

    public SpaceApi(NetResponse netResponse) {
        super(netResponse);
    }

    public void getMessages(int offset, int limit) {
        getReplies(offset, limit);
    }

    public void getMessagesSince(int startId) {
        getReplies(startId);
    }
}

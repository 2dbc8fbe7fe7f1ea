package com.ixvirio.app.net.request;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;
import com.ixvirio.app.net.space.SpaceHttpRequest;

/**
 * The requests of the space's views: likes, couple photo, comments and reports.
 */
public class SpaceRequest extends SpaceHttpHelper {

    public SpaceRequest(NetResponse netResponse) {
        super(netResponse);
    }

    public void favor(Integer spaceId) {
        addFavor(spaceId);
    }

    /**
     * Makes the uploaded picture (its address) the couple photo.
     */
    public void upload(String token) {
        setCouplePhoto(token);
    }

    public void loadComments(int startId, int limit) {
        getComments(startId, limit);
    }

    public void loadComments(int spaceId, int startId, int limit) {
        getComments(spaceId, startId, limit);
    }

    public void report(int spaceId, int commentId, String content) {
        new SpaceHttpRequest(netResponse).reportSpace(spaceId, commentId, content);
    }
}

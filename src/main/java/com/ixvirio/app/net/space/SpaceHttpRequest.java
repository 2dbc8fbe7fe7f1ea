package com.ixvirio.app.net.space;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * The space requests of the space screens, on the space server (see SpaceHttpHelper).
 */
public class SpaceHttpRequest extends SpaceHttpHelper {

    public SpaceHttpRequest(NetResponse netResponse) {
        super(netResponse);
    }

    public void requestShareContent() {
        getShareContent();
    }

    public void requestMySpace() {
        fatchSpaceInfo();
    }

    public void requestSpace(Integer id) {
        fatchSpaceInfo(id);
    }

    /**
     * Reports a space (commentId 0) or one of its comments, for the reason given.
     */
    public void reportSpace(int spaceId, int commentId, String reason) {
        try {
            JSONObject params = new JSONObject();
            params.put("space_id", spaceId);
            params.put("comment_id", commentId);
            params.put("reason", reason);
            post("api/v1/space/report", params);
        } catch (Exception e) {
            netResponse.error();
        }
    }

    /**
     * The prices one can bid to lead the spaces' list, and the top bids.
     */
    public void requestBidPrices() {
        try {
            post("api/v1/space/bid_info", new JSONObject());
        } catch (Exception e) {
            netResponse.error();
        }
    }

    /**
     * Bids that many coins to lead the spaces' list.
     */
    public void bid(int price) {
        try {
            JSONObject params = new JSONObject();
            params.put("price", price);
            post("api/v1/space/bid", params);
        } catch (Exception e) {
            netResponse.error();
        }
    }

    /**
     * The couple photo goes back to the default one.
     */
    public void restoreCouplePhoto() {
        setCouplePhoto("");
    }
}

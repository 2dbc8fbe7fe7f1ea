package com.ixvirio.app.net.request;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpHelper;

import org.json.JSONObject;

/**
 * The requests of the space's photos.
 */
public class PhotoRequest extends SpaceHttpHelper {

    public PhotoRequest(NetResponse netResponse) {
        super(netResponse);
    }

    /**
     * Takes the photo of that address out of the space.
     */
    public void deletePhoto(String url) {
        try {
            JSONObject params = new JSONObject();
            params.put("url", url);
            post("api/v1/space/delete_photo", params);
        } catch (Exception e) {
            netResponse.error();
        }
    }
}

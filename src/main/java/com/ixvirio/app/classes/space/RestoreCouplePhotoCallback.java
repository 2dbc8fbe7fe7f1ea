package com.ixvirio.app.classes.space;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The couple photo is the default one again: the space is loaded again.
 */
class RestoreCouplePhotoCallback extends NetResponse {
    private final SpaceActivity activity;

    RestoreCouplePhotoCallback(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.requestSpaceInfo(false);
    }
}

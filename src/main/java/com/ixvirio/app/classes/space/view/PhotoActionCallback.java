package com.ixvirio.app.classes.space.view;

import android.content.Context;

import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photo is out of the space: the space is loaded again.
 */
class PhotoActionCallback extends NetResponse {
    private final CoupleInfoView view;
    private final Context context;
    private final String photo;

    PhotoActionCallback(CoupleInfoView view, Context context, String photo) {
        this.view = view;
        this.context = context;
        this.photo = photo;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        ((SpaceActivity) context).requestSpaceInfo(false);
    }
}

package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The new couple photo is the space's: shown.
 */
class UploadPhotoCallback extends NetResponse {
    private final CoupleInfoView view;
    private final Context context;
    private final String url;

    UploadPhotoCallback(CoupleInfoView view, Context context, String url) {
        this.view = view;
        this.context = context;
        this.url = url;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        view.dismissProgress();
        Toast.makeText(context, R.string.space_upload_success, Toast.LENGTH_SHORT).show();
        ((SpaceActivity) context).loadCouplePhoto(url);
        ((SpaceActivity) context).requestSpaceInfo(false);
    }

    @Override
    public void error() {
        view.dismissProgress();
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}

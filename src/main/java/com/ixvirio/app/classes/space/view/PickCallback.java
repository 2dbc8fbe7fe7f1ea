package com.ixvirio.app.classes.space.view;

import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceImageUploader;

import org.json.JSONObject;

/**
 * The couple photo picked: uploaded, then made the space's couple photo.
 */
class PickCallback implements ImagePicker.onPickedListener {
    private final CoupleInfoView view;

    PickCallback(CoupleInfoView view) {
        this.view = view;
    }

    @Override
    public void onPicked(String filePath) {
        view.showLoading(null);
        new SpaceImageUploader(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                String url = respose.optString("url");
                view.uploadPhoto(url, url, false);
            }

            @Override
            public void error() {
                view.dismissProgress();
            }
        }).uploadImage(filePath);
    }

    @Override
    public void onCancel() {
    }
}

package com.ixvirio.app.job;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.net.UploadCallback;

import org.json.JSONObject;

/**
 * Tells an {@link ImageUploadJob}'s upload by its broadcasts: started, then the uploaded image
 * (with whether it went as the original) and finished, or failed.
 */
public class ImageUploadListener extends UploadCallback {

    private final ImageUploadJob job;

    public ImageUploadListener(ImageUploadJob job) {
        super(Ixvirio.getInstance());
        this.job = job;
        setShowDialog(false);
    }

    @Override
    public void onStart() {
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_START, null, job.url, 0);
    }

    @Override
    public void onSuccess(JSONObject data) {
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_SUCCESS, data, job.url, job.isOriginal ? 1 : 0);
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_FINISH, null, job.url, 0);
    }

    @Override
    public void onError(int errCode) {
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_FAIL, null, job.url, 0);
    }

    @Override
    public void onError(com.ixvirio.app.net.HttpErrMsg errMsg) {
        onError(0);
    }
}

package com.ixvirio.uploadservice.manager;

import android.content.Context;

import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;

/**
 * A QiniuUploadStatusDelegate that does nothing on each event; callers override the ones they need.
 */
public class SimpleQiniuUploadListener extends QiniuUploadStatusDelegate {

    @Override
    public void onStart(String uploadId) {
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Throwable exception) {
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
    }
}

package com.ixvirio.uploadservice.receiver;

import android.content.Context;

import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;

/**
 * Told of one upload's course, on the main thread: its start, its progress, and then one of
 * completed (the server answered 2xx), error (the last try failed, or the server refused) or cancelled.
 */
public interface UploadStatusDelegate {

    void onStart(String uploadId);

    void onProgress(Context context, UploadInfo uploadInfo);

    void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Throwable exception);

    void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(Context context, UploadInfo uploadInfo);
}

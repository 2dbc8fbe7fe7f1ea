package com.ixvirio.app.common.assist.listener;

import com.ixvirio.app.domain.ImageModel;

import java.util.List;

/**
 * The end of a batch of image uploads: every image's answer in the order given, the first error,
 * or the batch's cancelling.
 */
public interface OnImageUploadListener {
    void onSuccess(List<ImageModel> imageResult);

    void onError(Throwable e);

    void onCancel();
}

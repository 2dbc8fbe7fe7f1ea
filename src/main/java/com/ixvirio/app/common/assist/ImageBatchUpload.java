package com.ixvirio.app.common.assist;

import com.ixvirio.app.common.assist.listener.OnImageUploadListener;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Uploads a batch of images one after the other through an upload use case (params "path" and
 * "need_compress"). Each entry of the batch maps one local path to whether it is compressed first.
 * The listener hears once: every image's answer in the batch's order, or the first error (the rest
 * is not sent).
 */
public class ImageBatchUpload {

    private final UseCase mUploadUseCase;
    private List<Map<String, Boolean>> mImages = new ArrayList<>();
    private OnImageUploadListener mListener;
    private final List<ImageModel> mResults = new ArrayList<>();

    public ImageBatchUpload(UseCase uploadUseCase) {
        mUploadUseCase = uploadUseCase;
    }

    public void setParams(List<Map<String, Boolean>> images, OnImageUploadListener listener) {
        mImages = images;
        mListener = listener;
    }

    public void uploadImages() {
        mResults.clear();
        uploadNext(0);
    }

    private void uploadNext(final int index) {
        if (index >= mImages.size()) {
            if (mListener != null) {
                mListener.onSuccess(new ArrayList<>(mResults));
            }
            return;
        }
        Map.Entry<String, Boolean> image = mImages.get(index).entrySet().iterator().next();
        UseCaseParams params = new UseCaseParams();
        params.setString("path", image.getKey());
        params.setBoolean("need_compress", Boolean.TRUE.equals(image.getValue()));
        mUploadUseCase.execute(new Subscriber<ImageResult>() {
            private ImageModel mModel;

            @Override
            public void onNext(ImageResult imageResult) {
                if (imageResult != null && imageResult.getImageModel() != null) {
                    mModel = imageResult.getImageModel();
                }
            }

            @Override
            public void onCompleted() {
                if (mModel == null) {
                    onError(new IllegalStateException("no answer for " + image.getKey()));
                    return;
                }
                mResults.add(mModel);
                uploadNext(index + 1);
            }

            @Override
            public void onError(Throwable e) {
                if (mListener != null) {
                    mListener.onError(e);
                }
            }
        }, params);
    }
}

/*
 * Uploads a registration avatar for a platform unless its URI is already a network URI, and yields
 * the image URL with its size. getTask either maps the account repository's upload result into an
 * ImageInfo or returns the network URI as-is with a 0×0 size. The nested task subscribes to the
 * repository's Observable and forwards the completed result or the error to the ResponseSender.
 * Its handle unsubscribes when cancelled.
 */
package com.ixvirio.app.account.model;

import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.LinkTask;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.repository.AccountRepository;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * function:上传图片到服务器，如果已经是网络图片，则不需要重新上传
 */
public class UploadRegisterAvatarTask extends ProxyTask<ImageInfo> {

    private final AccountRepository accountApi;
    private String avatarUri;
    private final int platform;


    public UploadRegisterAvatarTask(int platform, AccountRepository accountApi,
                                    String avatarUri) {
        this.avatarUri = avatarUri;
        this.accountApi = accountApi;
        this.platform = platform;
    }

    @Override
    protected IAsyncTask<ImageInfo> getTask() {
        LinkTask task;
        Uri uri = Uri.parse(avatarUri);
        if (!UriUtil.isNetworkUri(uri)) {
            avatarUri = uri.getPath();
            task = Tasks.create(new UploadImageServerTask(accountApi, platform, avatarUri))
                    .map(new Func1<ImageResult, ImageInfo>() {
                        @Override
                        public ImageInfo call(ImageResult data) throws Exception {

                            ImageModel imageModel = data.getImageModel();
                            // The URL is base_url followed directly by key; no separator is
                            // inserted.
                            String avatarUri = imageModel.getBase_url() + imageModel.getKey();
                            return new ImageInfo(avatarUri, imageModel.getWidth(),
                                    imageModel.getHeight());
                        }
                    });

        } else {
            task = Tasks.just(new ImageInfo(avatarUri, 0, 0));
        }

        return task;
    }


    private static class UploadImageServerTask implements IAsyncTask<ImageResult> {

        private final AccountRepository accountApi;
        private final int platform;
        private String avatarUri;

        public UploadImageServerTask(AccountRepository accountApi, int platform,
                                     String avatarUri) {
            this.avatarUri = avatarUri;
            this.accountApi = accountApi;
            this.platform = platform;
        }

        @Override
        public RequestHandle execute(final ResponseSender<ImageResult> sender) throws Exception {
            Observable<ImageResult> observable = accountApi.uploadRegisterAvatar(avatarUri,
                    platform,true).onBackpressureBuffer();
            Subscription subscribe = observable.subscribe(new Observer<ImageResult>() {
                // Most recent emission, so completion can resend it; stays null if nothing was
                // emitted.
                private ImageResult imageResult;

                @Override
                public void onCompleted() {
                    sender.sendData(imageResult);
                }

                @Override
                public void onError(Throwable e) {
                    sender.sendError(new Exception(e));
                }

                @Override
                public void onNext(ImageResult imageResult) {
                    this.imageResult = imageResult;
                    // From onNext, only a 100% result carrying an image model is delivered;
                    // earlier progress emissions are just remembered.
                    if (imageResult.getProgress() == 100 &&
                            imageResult.getImageModel() != null) {
                        sender.sendData(imageResult);
                    }

                }
            });
            return new RequestHandle() {
                @Override
                public void cancle() {
                    // After unsubscribing, no further data or error reaches the sender.
                    subscribe.unsubscribe();
                }
            };
        }

    }
}

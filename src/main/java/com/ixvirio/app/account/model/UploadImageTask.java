package com.ixvirio.app.account.model;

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
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;

import rx.Subscriber;

/**
 * function:上传图片到服务器，如果已经是网络图片，则不需要重新上传
 */
public class UploadImageTask extends ProxyTask<ImageInfo> {

    private UploadPhotoUseCase useCase;
    private String avatarUri;

    public UploadImageTask(UploadPhotoUseCase useCase, String avatarUri) {
        this.avatarUri = avatarUri;
        this.useCase = useCase;
    }

    @Override
    protected IAsyncTask<ImageInfo> getTask() {
        LinkTask task;
        if (avatarUri.startsWith("file://")) {
            avatarUri = avatarUri.substring("file://".length(), avatarUri.length());
            task = Tasks.create(new UploadImageServerTask(useCase, avatarUri))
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
            // Non-file URIs, e.g. an http URL, skip the upload and report width and height as 0.
            task = Tasks.just(new ImageInfo(avatarUri, 0, 0));
        }

        return task;
    }


    private static class UploadImageServerTask implements IAsyncTask<ImageResult> {

        private UploadPhotoUseCase useCase;
        private String avatarUri;

        public UploadImageServerTask(UploadPhotoUseCase useCase, String avatarUri) {
            this.avatarUri = avatarUri;
            this.useCase = useCase;
        }

        @Override
        public RequestHandle execute(ResponseSender<ImageResult> sender) throws Exception {
            useCase.execute(new MySubscriber(sender), avatarUri);
            // Cancelling the returned handle disposes the whole use case.
            return new UseCaseHandle(useCase);
        }


        private class MySubscriber extends Subscriber<ImageResult> {

            private final ResponseSender<ImageResult> sender;

            /**
             * Latest emission, kept so onCompleted can deliver it.
             */
            private ImageResult imageResult;

            public MySubscriber(ResponseSender<ImageResult> sender) {
                this.sender = sender;
            }

            @Override
            public void onCompleted() {
                // Resends the last stored result, or null if no item arrived before completion.
                sender.sendData(imageResult);
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(ImageResult imageResult) {
                this.imageResult = imageResult;
                // Progress updates below 100, or a finished result without an image model, are
                // only stored; a complete result is delivered at once.
                if (imageResult.getProgress() == 100 &&
                        imageResult.getImageModel() != null) {
                    sender.sendData(imageResult);
                }

            }
        }
    }

}

package com.ixvirio.app.diary.model.task;

import android.net.Uri;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class UploadAddPhotoToAlbumTask extends ProxyTask<Void> {

    private AlbumUploadUseCase useCase;
    private String imageUri;
    private final int width;
    private final int height;
    private PhotoAlbumRepository mPhotoAlbumRepository;

    public UploadAddPhotoToAlbumTask(PhotoAlbumRepository mPhotoAlbumRepository, AlbumUploadUseCase useCase, String imageUri, int width, int height) {
        this.mPhotoAlbumRepository = mPhotoAlbumRepository;
        this.useCase = useCase;
        this.imageUri = imageUri;
        this.width = width;
        this.height = height;
    }

    @Override
    protected IAsyncTask<Void> getTask() {
        if (imageUri.startsWith("file://")) {
            // The field keeps the stripped path, which the result lookup below uses as its key.
            imageUri = imageUri.substring("file://".length(), imageUri.length());
            final Set<String> paths = new HashSet<>(1);
            paths.add(imageUri);
            IAsyncTask<Map<String, ImageResult>> task = new UploadImageTask(useCase, paths);
            return Tasks.concatMap(task, new Func1<Map<String, ImageResult>, IAsyncTask<Void>>() {
                @Override
                public IAsyncTask<Void> call(Map<String, ImageResult> data) throws Exception {
                    ImageModel domainImageModel = data.get(imageUri).getImageModel();
                    // Passes the bare key, not base_url plus key.
                    return new AddPhotoToAlbumTask(mPhotoAlbumRepository, domainImageModel.getKey(), domainImageModel.getWidth(), domainImageModel.getHeight());
                }
            });
        } else {
            String path = null;
            try {
                // Example: a URI whose path is /album/p.jpg yields album/p.jpg. A null path throws
                // on startsWith and is caught, so the whole imageUri is used instead.
                path = Uri.parse(imageUri).getPath();
                if (path.startsWith("/"))
                    path = path.substring(1);
            } catch (Exception e) {
                e.printStackTrace();
                path = imageUri;
            }
            return new AddPhotoToAlbumTask(mPhotoAlbumRepository, path, width, height);
        }
    }


    /**
     * The body fields is_origin and fsize are fixed at 1 and 0 for every request.
     */
    private static class AddPhotoToAlbumTask implements IAsyncTask<Void> {

        private PhotoAlbumRepository mPhotoAlbumRepository;
        private String url;
        private int width;
        private int height;
        private int fsize;
        private boolean origin;

        public AddPhotoToAlbumTask(PhotoAlbumRepository mPhotoAlbumRepository, String imageUri, int width, int height) {
            this.mPhotoAlbumRepository = mPhotoAlbumRepository;
            this.url = imageUri;
            this.origin = true;
            this.height = height;
            this.width = width;
            this.fsize = 0;
        }

        @Override
        public RequestHandle execute(final ResponseSender<Void> sender) throws Exception {
            JSONObject body = new JSONObject();
            try {
                body.put("height", height);
                body.put("is_origin", origin ? 1 : 0);
                body.put("width", width);
                body.put("url", url);
                body.put("fsize", fsize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPhotoAlbumRepository.addFromChat(body.toString())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            sender.sendError(new Exception(e));
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false answer becomes an error with the message "add error"; true
                            // sends null as the data.
                            if (aBoolean) {
                                sender.sendData(null);
                            } else {
                                sender.sendError(new Exception("add error"));
                            }
                        }
                    });

            // No handle is kept, so the caller cannot cancel this request.
            return null;
        }
    }
}

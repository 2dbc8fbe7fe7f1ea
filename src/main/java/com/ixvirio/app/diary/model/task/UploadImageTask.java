/*
 * Uploads a set of local image paths through the album upload use case with compression on, and
 * collects the finished results keyed by each image's origin path. Every progress event is
 * forwarded to the sender. Once as many finished results as requested paths have been gathered,
 * the whole map is sent as data.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class UploadImageTask implements IAsyncTask<Map<String, ImageResult>> {
    private AlbumUploadUseCase useCase;
    private List<String> filePaths;

    public UploadImageTask(AlbumUploadUseCase useCase, Set<String> paths) {
        // Copies the set into a list; the paths are unique because they come from a set.
        this.filePaths = new ArrayList<>(paths);
        this.useCase = useCase;
    }

    @Override
    public RequestHandle execute(ResponseSender<Map<String, ImageResult>> sender) throws Exception {
        UseCaseParams params = new UseCaseParams();
        params.setObject("pathList", filePaths);
        params.setBoolean("need_compress", true);

        useCase.execute(new MySubscriber(filePaths, sender), params);

        return new UseCaseHandle(useCase);
    }

    private class MySubscriber extends Subscriber<ImageResult> {
        private Map<String, ImageResult> completePath;
        private final List<String> paths;
        private ResponseSender<Map<String, ImageResult>> sender;

        public MySubscriber(List<String> paths, ResponseSender<Map<String, ImageResult>> sender) {
            this.paths = paths;
            this.sender = sender;
            this.completePath = new HashMap<>(paths.size());
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            sender.sendError(new Exception(e));
        }

        @Override
        public void onNext(ImageResult imageResult) {
            // Only a result at 100 with an image model counts as finished; a repeated one for the
            // same path replaces the entry without raising the count.
            if (imageResult.getProgress() == 100 && imageResult.getImageModel() != null) {
                completePath.put(imageResult.getOriginImagePath(), imageResult);
            }

            sender.sendProgress(imageResult.getProgress(), 100L, imageResult);

            // Example: with 3 paths, the data is sent on the event that stores the third finished
            // result.
            if (completePath.size() == paths.size()) {
                sender.sendData(completePath);
            }
        }
    }
}

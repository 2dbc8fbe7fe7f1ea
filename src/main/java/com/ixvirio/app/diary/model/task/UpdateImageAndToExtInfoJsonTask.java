/*
 * Turns a list of image models into an ext-info JSON string of the form {"image_list": [...]}.
 * getTask first gathers a set of upload paths from the models' URLs. If the set is non-empty, it
 * runs UploadImageTask and feeds the resulting path-to-result map into ToJsonTask; otherwise
 * ToJsonTask gets an empty map. ToJsonTask rebuilds the entries in the models' original order. It
 * takes URL and size from the upload result for file and content URLs, and from the model itself
 * for any other URL.
 */
package com.ixvirio.app.diary.model.task;

import com.dorrotro.common.tools.AppTools;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.data.entity.diary.ImageEntity;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateImageAndToExtInfoJsonTask extends ProxyTask<String> {
    private AlbumUploadUseCase useCase;
    private List<ImageModel> imageModels;

    public UpdateImageAndToExtInfoJsonTask(AlbumUploadUseCase useCase, List<ImageModel> imageModels) {
        this.useCase = useCase;
        this.imageModels = imageModels;
    }

    @Override
    protected IAsyncTask<String> getTask() {
        // A set, so a URL repeated across models is uploaded once; imageModels and every URL must
        // be non-null.
        Set<String> allPaths = new HashSet<>();
        for (ImageModel imageModel : imageModels) {
            String s = imageModel.getUrl();
            if (s.startsWith("file://")) {
                allPaths.add(s.substring("file://".length(), s.length()));
            } else {
                //其他地址直接用
                allPaths.add(s);
            }
        }
        // Every URL is added above, so the else branch is reached only when imageModels is empty;
        // it then yields an image_list with no entries.
        if (!allPaths.isEmpty()) {
            IAsyncTask<Map<String, ImageResult>> task = new UploadImageTask(useCase, allPaths);
            IAsyncTask<String> extInfoJson = Tasks.create(task).concatMap(new Func1<Map<String, ImageResult>, IAsyncTask<String>>() {
                @Override
                public IAsyncTask<String> call(Map<String, ImageResult> data) throws Exception {
                    return new ToJsonTask(imageModels, data);
                }
            });
            return extInfoJson;
        } else {
            return new ToJsonTask(imageModels, new HashMap<>(0));
        }
    }

    private static class ToJsonTask implements IAsyncTask<String> {
        private List<ImageModel> imageModels;
        private Map<String, ImageResult> data;

        public ToJsonTask(List<ImageModel> imageModels, Map<String, ImageResult> data) {
            this.imageModels = imageModels;
            this.data = data;
        }

        @Override
        public RequestHandle execute(ResponseSender<String> sender) throws Exception {
            List<ImageEntity> entities = new ArrayList<>(imageModels.size());
            for (ImageModel imageModel : imageModels) {
                String s = imageModel.getUrl();
                if (s.startsWith("file://")) {
                    String path = s.substring("file://".length(), s.length());
                    // The map must hold an entry for this path; a missing one makes get return
                    // null and the call throws.
                    com.ixvirio.app.domain.ImageModel domainImageModel = data.get(path).getImageModel();
                    // The URL is base_url and key joined with no separator.
                    String url = domainImageModel.getBase_url() + domainImageModel.getKey();
                    entities.add(new ImageEntity(url, domainImageModel.getWidth(), domainImageModel.getHeight()));
                } else if (s.startsWith("content://")) {
                    com.ixvirio.app.domain.ImageModel domainImageModel = data.get(s).getImageModel();
                    String url = domainImageModel.getBase_url() + domainImageModel.getKey();
                    entities.add(new ImageEntity(url, domainImageModel.getWidth(), domainImageModel.getHeight()));
                } else {
                    //已经存在的图片
                    entities.add(new ImageEntity(imageModel.getUrl(), imageModel.getWidth(), imageModel.getHeight()));
                }
            }
            Map<String, List<ImageEntity>> extInfoMap = new HashMap<>();
            extInfoMap.put("image_list", entities);

            String extInfoJson = AppTools.getGson().toJson(extInfoMap);
            sender.sendData(extInfoJson);
            // The data has already been sent synchronously, so there is no request to cancel.
            return null;
        }
    }
}

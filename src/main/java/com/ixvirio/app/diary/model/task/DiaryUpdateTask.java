/*
 * Updates a diary in two chained steps: the attached images are uploaded or reused and turned into
 * an ext-info JSON string, then that string is sent with the diary id and text to the update use
 * case. Tasks.concatMap runs the second step only after the first has emitted its string, and the
 * returned Diary is mapped to a DiaryModel for the sender.
 */
package com.ixvirio.app.diary.model.task;

import com.dorrotro.lib.log.LogUtil;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.shizhefei.task.function.Func1;
import com.shizhefei.task.tasks.ProxyTask;
import com.shizhefei.task.tasks.Tasks;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.diary.model.mapper.DiaryDataMapper;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.model.diary.Diary;

import java.util.ArrayList;

import rx.Subscriber;

public class DiaryUpdateTask extends ProxyTask<DiaryModel> {

    private AlbumUploadUseCase albumUploadUseCase;
    private DiaryUpdateUseCase diaryUpdateUseCase;
    private long diaryId;
    private String content;
    /**
     * Stored as given and handed to the image step, which reads each model's URL and size.
     */
    private ArrayList<ImageModel> images;

    public DiaryUpdateTask(AlbumUploadUseCase albumUploadUseCase,
                           DiaryUpdateUseCase useCase,
                           long diaryId, String content, ArrayList<ImageModel> images) {
        this.albumUploadUseCase = albumUploadUseCase;
        this.diaryUpdateUseCase = useCase;
        this.diaryId = diaryId;
        this.content = content;
        this.images = images;
    }

    @Override
    protected IAsyncTask<DiaryModel> getTask() {
        // Step one: emits the JSON string that holds the final image list.
        IAsyncTask<String> task = new UpdateImageAndToExtInfoJsonTask(albumUploadUseCase, images);
        IAsyncTask<DiaryModel> concatMap = Tasks.concatMap(task, new Func1<String, IAsyncTask<DiaryModel>>() {
            @Override
            public IAsyncTask<DiaryModel> call(String extInfoJson) throws Exception {
                LogUtil.d("Image-> {}", extInfoJson);
                return new DiaryUpdateToServiceTask(diaryUpdateUseCase, diaryId, content, extInfoJson);
            }
        });
        return concatMap;
    }


    /**
     * Sends one update request and delivers the mapped result; it holds no state beyond its
     * constructor arguments.
     */
    private static class DiaryUpdateToServiceTask implements IAsyncTask<DiaryModel> {

        private DiaryUpdateUseCase useCase;
        private final long id;
        private final String content;
        private final String extInfoJson;
        private final DiaryDataMapper mapper;

        public DiaryUpdateToServiceTask(DiaryUpdateUseCase useCase, long id, String content, String extInfoJson) {
            this.useCase = useCase;
            this.id = id;
            this.content = content;
            this.extInfoJson = extInfoJson;
            this.mapper = new DiaryDataMapper();
        }

        @Override
        public RequestHandle execute(final ResponseSender<DiaryModel> sender) throws Exception {
            UseCaseParams params = new UseCaseParams();
            params.setLong("id", id);
            // The key is spelled with mixed case as ext_info_Json, and the value is the whole JSON
            // string from step one.
            params.setString("ext_info_Json", extInfoJson);
            params.setString("content", content);
            useCase.execute(new Subscriber<Diary>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any use-case error reaches the sender as an Exception that wraps the
                    // original as its cause.
                    sender.sendError(new Exception(e));
                }

                @Override
                public void onNext(final Diary exticle) {
                    sender.sendData(mapper.transform(exticle));
                }
            }, params);
            // Cancelling this handle unsubscribes the update use case.
            return new UseCaseHandle(useCase);
        }
    }
}

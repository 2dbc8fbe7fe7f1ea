/*
 * Adds a diary in two chained steps. UpdateImageAndToExtInfoJsonTask runs first over the images
 * and produces a String. That string is then passed as extra-info JSON to DiaryAddToServiceTask,
 * which submits it together with the text through DiaryAddUseCase. The caller sees a single task
 * whose result is the created diary mapped to a DiaryModel.
 */
package com.ixvirio.app.diary.model.task;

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
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.model.diary.Diary;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * 类描述: 上传日记，上传日记包含三个动作， 逐个上传图片，整合图片的信息，提交日记到服务端
 */
public class DiaryAddTask extends ProxyTask<DiaryModel> {
    private AlbumUploadUseCase albumUploadUseCase;
    private DiaryAddUseCase diaryAddUseCase;
    private String content;
    private ArrayList<ImageModel> images;

    public DiaryAddTask(AlbumUploadUseCase albumUploadUseCase, DiaryAddUseCase diaryAddUseCase, String content, ArrayList<ImageModel> images) {
        this.albumUploadUseCase = albumUploadUseCase;
        this.diaryAddUseCase = diaryAddUseCase;
        this.content = content;
        this.images = images;
    }

    @Override
    protected IAsyncTask<DiaryModel> getTask() {

        // The second task is built from the first task's String result, so the submission waits
        // for that result.
        return Tasks.concatMap(new UpdateImageAndToExtInfoJsonTask(albumUploadUseCase, images), new Func1<String, IAsyncTask<DiaryModel>>() {
            @Override
            public IAsyncTask<DiaryModel> call(String extInfoJson) throws Exception {
                return new DiaryAddToServiceTask(diaryAddUseCase, content, extInfoJson);
            }
        });
    }


    /**
     * Submits the text and extra-info JSON through the use case and reports the outcome to the
     * sender; a new instance is created for each chained run.
     */
    private static class DiaryAddToServiceTask implements IAsyncTask<DiaryModel> {
        private DiaryAddUseCase useCase;
        private final String content;
        private final DiaryDataMapper mapper;
        private final String imageListJson;

        public DiaryAddToServiceTask(DiaryAddUseCase useCase, String content, String imageListJson) {
            this.useCase = useCase;
            this.content = content;
            this.mapper = new DiaryDataMapper();
            this.imageListJson = imageListJson;
        }


        @Override
        public RequestHandle execute(final ResponseSender<DiaryModel> sender) throws Exception {
            UseCaseParams uploadParams = new UseCaseParams();
            // The parameter keys are plain strings, so a misspelled key is not caught at compile
            // time.
            uploadParams.setString("ext_info_Json", imageListJson);
            uploadParams.setString("content", content);


            // Only onNext delivers data: each emitted Diary is mapped and sent, each error is
            // wrapped in a new Exception, and completion sends nothing.
            useCase.execute(new Subscriber<Diary>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    sender.sendError(new Exception(e));
                }

                @Override
                public void onNext(final Diary diary) {
                    DiaryModel diaryModel = mapper.transform(diary);
                    sender.sendData(diaryModel);
                }
            }, uploadParams);

            // Returned so the caller holds a handle tied to the use case that was just executed.
            return new UseCaseHandle(useCase);
        }
    }
}

/*
 * Fetches one diary by id through the detail use case, converts the returned Diary to a DiaryModel
 * and passes it to the sender; use-case errors arrive wrapped in an Exception.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.mapper.DiaryDataMapper;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.model.diary.Diary;

import rx.Subscriber;

public class GetDiaryDetailTask implements IAsyncTask<DiaryModel> {

    private DiaryDetailUseCase useCase;
    private final long id;
    private final DiaryDataMapper mapper;

    public GetDiaryDetailTask(DiaryDetailUseCase useCase, long id) {
        this.useCase = useCase;
        this.id = id;
        mapper = new DiaryDataMapper();
    }

    @Override
    public RequestHandle execute(final ResponseSender<DiaryModel> sender) throws Exception {
        UseCaseParams params = new UseCaseParams();
        params.setLong("id", id);
        useCase.execute(new Subscriber<Diary>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(final Diary exticle) {
                // Each emitted Diary is sent as soon as it arrives; onCompleted sends nothing, so
                // completion alone produces no result.
                sender.sendData(mapper.transform(exticle));
            }
        }, params);
        // The handle is returned before any result arrives; its cancle call unsubscribes the use
        // case.
        return new UseCaseHandle(useCase);
    }
}

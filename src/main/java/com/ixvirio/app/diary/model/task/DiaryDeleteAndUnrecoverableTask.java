/*
 * Asks DiaryDeleteAndUnrecoverableUseCase to delete the diary with the given id and forwards the
 * outcome to the sender. Each emitted value is sent as data, and any error is wrapped in a new
 * Exception.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteAndUnrecoverableUseCase;

import rx.Subscriber;

public class DiaryDeleteAndUnrecoverableTask implements IAsyncTask<Boolean> {
    private DiaryDeleteAndUnrecoverableUseCase useCase;
    private long id;

    public DiaryDeleteAndUnrecoverableTask(DiaryDeleteAndUnrecoverableUseCase useCase, long id) {
        this.useCase = useCase;
        this.id = id;
    }

    @Override
    public RequestHandle execute(final ResponseSender sender) throws Exception {

        UseCaseParams deleteParams = new UseCaseParams();
        // The id is the only parameter this use case receives.
        deleteParams.setLong("id", id);

        useCase.execute(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(final Object o) {

                sender.sendData(o);

            }
        }, deleteParams);


        return new UseCaseHandle(useCase);
    }
}

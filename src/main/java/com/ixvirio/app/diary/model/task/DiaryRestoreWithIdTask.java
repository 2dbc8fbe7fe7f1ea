/*
 * Asks DiaryRestoreUseCase to restore the diary with the given id and relays the outcome. Each
 * emitted value is sent as data, errors are wrapped in a new Exception, and completion sends
 * nothing.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryRestoreUseCase;

import rx.Subscriber;

public class DiaryRestoreWithIdTask implements IAsyncTask<Boolean> {
    private DiaryRestoreUseCase useCase;

    private long id;

    public DiaryRestoreWithIdTask(DiaryRestoreUseCase useCase, long id) {
        this.useCase = useCase;
        this.id = id;
    }

    @Override
    public RequestHandle execute(final ResponseSender sender) throws Exception {

        UseCaseParams params = new UseCaseParams();
        // The id is passed as given, with no check, so any value reaches the use case unchanged.
        params.setLong("id", id);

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
        }, params);


        // The handle wraps the use case that was just executed.
        return new UseCaseHandle(useCase);
    }
}

/*
 * Calls DiaryRestoreUseCase with the id set to -1 and relays the result. Each emitted value goes
 * to the sender as data, and any error is wrapped in a new Exception.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryRestoreUseCase;

import rx.Subscriber;

public class DiaryRestoreAllTask implements IAsyncTask<Boolean> {
    private DiaryRestoreUseCase useCase;

    public DiaryRestoreAllTask(DiaryRestoreUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public RequestHandle execute(final ResponseSender sender) throws Exception {

        UseCaseParams params = new UseCaseParams();
        // id 为 -1 时恢复全部
        params.setLong("id", -1);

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


        return new UseCaseHandle(useCase);
    }
}

/*
 * Deletes one diary by id through DiaryDeleteUseCase and relays the outcome. Each Boolean the use
 * case emits is sent as data, errors are wrapped in a new Exception, and completion itself sends
 * nothing.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;

import rx.Subscriber;

/**
 * 类描述: 删除日记
 */
public class DiaryDeleteTask implements IAsyncTask<Boolean> {
    private DiaryDeleteUseCase useCase;
    private long id;

    public DiaryDeleteTask(DiaryDeleteUseCase useCase, long id) {
        this.useCase = useCase;
        this.id = id;
    }

    @Override
    public RequestHandle execute(final ResponseSender<Boolean> sender) throws Exception {

        UseCaseParams deleteParams = new UseCaseParams();
        deleteParams.setLong("id", id);

        // The subscriber is typed to Boolean to match the sender, so the value reaches the sender
        // unchanged.
        useCase.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(final Boolean flag) {

                sender.sendData(flag);

            }
        }, deleteParams);


        // The handle wraps the same use case that was just executed.
        return new UseCaseHandle(useCase);
    }
}

/*
 * Fetches a signature through the injected use case and delivers it to the sender as a SignModel.
 * Any error is wrapped in a plain Exception and sent to the sender. Unlike the other tasks, it
 * passes no parameters to execute.
 */
package com.ixvirio.app.redpacket.model.task.redpacket;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.model.redpacket.Signature;
import com.ixvirio.app.redpacket.model.entry.SignModel;
import com.ixvirio.app.redpacket.model.mapper.SignatureDataMapper;

import rx.Subscriber;

public class SignatureTask implements IAsyncTask<SignModel> {

    private final SignatureDataMapper mapper;
    private UseCase useCase;

    public SignatureTask(UseCase useCase) {
        this.useCase = useCase;
        this.mapper = new SignatureDataMapper();
    }

    @Override
    public RequestHandle execute(final ResponseSender<SignModel> sender) throws Exception {
        useCase.execute(new Subscriber<Signature>() {
            @Override
            public void onCompleted() {
                // 不用管
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(Signature signature) {
                sender.sendData(mapper.transform(signature));
            }
        });

        // Returned at once while the request is still running; cancelling it calls unsubscribe on
        // the same use case.
        return new UseCaseHandle(useCase);
    }

}

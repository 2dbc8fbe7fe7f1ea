/*
 * Checks a password by running the injected use case with the password under the "password"
 * parameter. The Boolean result goes to the sender as data, and a failure is wrapped in an
 * Exception and sent as an error.
 */
package com.ixvirio.app.redpacket.model.task.redpacket;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;

import rx.Subscriber;

public class VerifyPasswordTask implements IAsyncTask<Boolean> {

    private final String password;
    private UseCase useCase;

    public VerifyPasswordTask(String password, UseCase useCase) {
        this.useCase = useCase;
        this.password = password;
    }

    @Override
    public RequestHandle execute(final ResponseSender<Boolean> sender) throws Exception {
        UseCaseParams params = new UseCaseParams();
        params.setString("password", password);
        useCase.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(new Exception(e));
            }

            @Override
            public void onNext(Boolean right) {
                // The Boolean is passed on as emitted, so a wrong password arrives as false data
                // rather than as an error.
                sender.sendData(right);
            }
        }, params);

        return new UseCaseHandle(useCase);
    }

}

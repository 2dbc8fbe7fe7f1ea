/*
 * Wraps a use case as a request handle whose cancle call unsubscribes it; isRunning returns false
 * in every case.
 */
package com.ixvirio.app.diary.model.task;

import com.shizhefei.mvc.RequestHandle;
import com.ixvirio.app.domain.interactor.UseCase;

public class UseCaseHandle implements RequestHandle {
    private UseCase useCase;

    public UseCaseHandle(UseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void cancle() {
        useCase.unsubscribe();
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}

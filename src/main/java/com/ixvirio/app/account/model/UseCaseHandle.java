/*
 * Adapts a NewUseCase to a RequestHandle so that cancelling a request disposes the use case.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.mvc.RequestHandle;
import com.ixvirio.app.domain.interactor.NewUseCase;

public class UseCaseHandle implements RequestHandle {

    private NewUseCase useCase;

    public UseCaseHandle(NewUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void cancle() {
        useCase.dispose();
    }
}

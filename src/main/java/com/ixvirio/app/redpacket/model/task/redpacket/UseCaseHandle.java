/*
 * Adapts a UseCase to the RequestHandle interface, so that cancelling a request unsubscribes that
 * use case.
 */
package com.ixvirio.app.redpacket.model.task.redpacket;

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
}

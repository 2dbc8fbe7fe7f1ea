/*
 * Exposes the home street repository call as a use case: buildUseCaseObservable reads a
 * force_return flag from the parameters and passes it to homeStreet, while the UseCase superclass
 * receives the thread executor and post-execution thread given to the constructor.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import javax.inject.Inject;

import rx.Observable;

public class HomeStreetUseCase extends UseCase {

    private final HomeStreetRepository mHomeStreetRepository;

    @Inject
    public HomeStreetUseCase(HomeStreetRepository mHomeStreetRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeStreetRepository = mHomeStreetRepository;
    }

    @Override
    protected  Observable buildUseCaseObservable(UseCaseParams useCaseParams) {

        // If the parameters have no force_return key, the flag falls back to false, so a plain
        // call is not forced.
        return mHomeStreetRepository.homeStreet(useCaseParams.getBoolean("force_return", false));
    }
}

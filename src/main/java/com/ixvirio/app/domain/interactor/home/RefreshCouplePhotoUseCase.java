/*
 * Asks the user repository to refresh the couple photo. It reads the avatar string from the use
 * case params and returns the repository's observable of the updated User. Thread scheduling is
 * handed to the UseCase base through the constructor.
 */
package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.UserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 刷新情侣大头照
 */
public class RefreshCouplePhotoUseCase extends UseCase {

    private final UserRepository mRepository;

    @Inject
    protected RefreshCouplePhotoUseCase(UserRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<User> buildUseCaseObservable(UseCaseParams useCaseParams) {
        // The avatar value is passed through without checks; what a missing avatar key yields
        // depends on UseCaseParams.getString.
        return mRepository.refreshCouplePhoto(useCaseParams.getString("avatar"));
    }
}

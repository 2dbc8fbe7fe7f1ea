package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.UserRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches the user's main info (the couple's user).
 */
public class UserMainInfoUseCase extends UseCase {

    private final UserRepository mUserRepository;

    @Inject
    public UserMainInfoUseCase(UserRepository userRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mUserRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mUserRepository.user();
    }
}

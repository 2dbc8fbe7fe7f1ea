/*
 * Fetches a single user's own profile info from the single-profile repository. It takes the user
 * id as an Integer input and returns the repository's SingleInfo observable.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 获取单身用户个人信息用例
 */

public class GetSingleInfoUseCase extends NewUseCase<SingleInfo, Integer> {

    private final SingleProfileRepository mRepository;

    /**
     * The constructor puts the repository last, unlike the other use cases here, so positional
     * callers must follow this order.
     */
    @Inject
    public GetSingleInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SingleProfileRepository repository) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<SingleInfo> buildUseCaseObservable(Integer userId) {
        // The boxed id is passed as is, so handling of a null id is left to the repository.
        return mRepository.getSingleInfo(userId);
    }
}

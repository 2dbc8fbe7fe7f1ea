package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleCommonRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Whether the single user has unread notices.
 */
public class HasNewNoticeUseCase extends NewUseCase<Boolean, Void> {

    private final SingleCommonRepository mSingleCommonRepository;

    @Inject
    public HasNewNoticeUseCase(SingleCommonRepository singleCommonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mSingleCommonRepository = singleCommonRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Void params) {
        return mSingleCommonRepository.hasNewNotification();
    }
}

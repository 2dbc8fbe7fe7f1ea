package com.ixvirio.app.domain.interactor.home;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fetches the couple's info for the home screen; the "force_return" key (default false) skips the cached copy.
 */
public class HomeMainCoupleInfoUseCase extends UseCase {

    private final HomeMainRepository mHomeMainRepository;

    @Inject
    public HomeMainCoupleInfoUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mHomeMainRepository = homeMainRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mHomeMainRepository.getCoupleInfo(useCaseParams.getBoolean("force_return", false));
    }
}

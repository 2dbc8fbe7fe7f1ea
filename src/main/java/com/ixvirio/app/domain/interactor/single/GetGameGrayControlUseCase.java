/*
 * Loads game gray-control data from the single-user common repository through the typed NewUseCase
 * base. The base is parameterized with GameGrayControlModel as the emitted type and Void as the
 * input, and this class simply returns the repository's observable.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.single.GameGrayControlModel;
import com.ixvirio.app.domain.repository.SingleCommonRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * @description: 获取游戏灰度控制数据
 */
public class GetGameGrayControlUseCase extends NewUseCase<GameGrayControlModel, Void> {

    final private SingleCommonRepository mRepository;

    @Inject
    public GetGameGrayControlUseCase(SingleCommonRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    /**
     * The Void argument is never used, so callers can pass null.
     */
    @Override
    protected Observable<GameGrayControlModel> buildUseCaseObservable(Void aVoid) {
        return mRepository.getGameGrayControlData();
    }
}

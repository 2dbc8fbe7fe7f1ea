package com.ixvirio.app.domain.interactor.redpacket;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import rx.Observable;

/**
 * Checks a red packet's "password"; emits whether it is right.
 */
public class VerifyPasswordUseCase extends UseCase {

    private final RedPacketRepository mRedPacketRepository;

    public VerifyPasswordUseCase(RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRedPacketRepository = redPacketRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mRedPacketRepository.verifyPassword(useCaseParams.getString("password"));
    }
}

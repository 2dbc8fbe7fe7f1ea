package com.ixvirio.app.domain.interactor.redpacket;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import rx.Observable;

/**
 * A page of the user's red packets; params: offset and limit.
 */
public class RedPacketEntryListUseCase extends UseCase {

    private final RedPacketRepository mRedPacketRepository;

    public RedPacketEntryListUseCase(RedPacketRepository redPacketRepository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRedPacketRepository = redPacketRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams useCaseParams) {
        return mRedPacketRepository.getRedPacketList(useCaseParams.getInt("offset"), useCaseParams.getInt("limit"));
    }
}

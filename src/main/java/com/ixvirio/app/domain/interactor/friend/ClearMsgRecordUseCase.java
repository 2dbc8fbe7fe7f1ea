package com.ixvirio.app.domain.interactor.friend;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Clears the chat record with one friend; the Long parameter is the chat's group id. Emits true
 * once it is cleared.
 */
public class ClearMsgRecordUseCase extends NewUseCase<Boolean, Long> {

    private final MessageRepository mMessageRepository;

    @Inject
    public ClearMsgRecordUseCase(MessageRepository messageRepository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mMessageRepository = messageRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Long groupId) {
        return mMessageRepository.clearAllMessage(groupId).map(cleared -> true);
    }
}

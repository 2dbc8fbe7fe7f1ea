/*
 * Clears every message of one chat group. It passes the group id held in Params to
 * MessageRepository.clearAllMessage and returns that Observable unchanged. The constructor hands
 * the two executor objects to NewUseCase and keeps the repository for later builds.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

public class ClearAllMessageUseCase extends NewUseCase<Object, ClearAllMessageUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public ClearAllMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        return messageRepository.clearAllMessage(params.groupId);
    }

    public static final class Params {
        /**
         * Not final and set only inside forGroup, so a Params made with the implicit public
         * constructor keeps the default value 0 for groupId.
         */
        private long groupId;

        public static Params forGroup(long groupId) {
            Params params = new Params();
            params.groupId = groupId;
            return params;
        }
    }

}

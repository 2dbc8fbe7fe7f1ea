/*
 * Marks all new messages of one group as read. It passes the group id from Params to
 * MessageRepository.markAllNewMsgRead and returns that Observable directly.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

public class MarkAllMessageReadUseCase extends NewUseCase<Object, MarkAllMessageReadUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public MarkAllMessageReadUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        return messageRepository.markAllNewMsgRead(params.groupId);
    }

    /**
     * Immutable, with a private constructor, so forMarkAllMsgRead is the only way to create it.
     * The group id is not validated before it reaches the repository.
     */
    public static final class Params {
        private final long groupId;

        private Params(long groupId) {
            this.groupId = groupId;
        }

        public static Params forMarkAllMsgRead(long groupId) {
            return new Params(groupId);
        }
    }

}

/*
 * Fetches a page of one group's messages relative to a sequence value. It passes groupId, seq and
 * limit from Params, in that order, to MessageRepository.getBeforeMessageList and returns the
 * resulting Observable list untouched.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.repository.MessageRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetBeforeMessageListUseCase extends NewUseCase<List<MessageObject>, GetBeforeMessageListUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public GetBeforeMessageListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<MessageObject>> buildUseCaseObservable(Params params) {
        return messageRepository.getBeforeMessageList(params.groupId, params.seq, params.limit);
    }

    /**
     * Immutable holder whose private constructor leaves forBeforeMsgList as the only entry point.
     * No range checks are made here, so a zero or negative seq or limit reaches the repository
     * unchanged.
     */
    public static final class Params {
        private final long groupId;
        private final long seq;
        private final int limit;

        private Params(long groupId, long seq, int limit) {
            this.groupId = groupId;
            this.seq = seq;
            this.limit = limit;
        }

        public static Params forBeforeMsgList(long groupId, long seq, int limit) {
            return new Params(groupId, seq, limit);
        }
    }

}

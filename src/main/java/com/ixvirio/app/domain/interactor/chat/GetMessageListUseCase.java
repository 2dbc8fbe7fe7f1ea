/*
 * Loads one group's message list up to a size limit. It forwards groupId and limit from Params to
 * MessageRepository.getMessageList and returns the repository's Observable as is.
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

public class GetMessageListUseCase extends NewUseCase<List<MessageObject>, GetMessageListUseCase.Params> {

    private MessageRepository messageRepository;

    @Inject
    public GetMessageListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<MessageObject>> buildUseCaseObservable(final Params params) {
        return messageRepository.getMessageList(params.groupId, params.limit);
    }

    /**
     * Final fields set once through forMsgList. Neither groupId nor limit is checked here, so any
     * value, including zero, goes to getMessageList unchanged.
     */
    public static final class Params {
        private final long groupId;
        private final int limit;

        private Params(long groupId, int limit) {
            this.groupId = groupId;
            this.limit = limit;
        }

        public static Params forMsgList(long groupId, int limit) {
            return new Params(groupId, limit);
        }
    }

}

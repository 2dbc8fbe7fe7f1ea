/*
 * Retrieves the photo messages of one group. It hands the groupId stored in Params to
 * MessageRepository.getPhotoListMessage and returns that Observable list without changing it.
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

public class GetPhotoMsgListUseCase extends NewUseCase<List<MessageObject>,GetPhotoMsgListUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public GetPhotoMsgListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<MessageObject>> buildUseCaseObservable(Params params) {
        return messageRepository.getPhotoListMessage(params.groupId);
    }

    /**
     * Built only through forPhotoMsgList because the constructor is private. groupId is final and
     * is passed on without any check.
     */
    public static final class Params {
        private final long groupId;

        private Params(long groupId) {
            this.groupId = groupId;
        }

        public static Params forPhotoMsgList(long groupId) {
            return new Params(groupId);
        }
    }

}

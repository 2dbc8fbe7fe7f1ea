/*
 * Declares a use case typed to emit MessageObject values and to take its own Params type. It is
 * built on NewUseCase with a thread executor and a post-execution thread, and it holds a
 * MessageRepository supplied through its injectable constructor.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

public class SaveUnSendMediaMsgUseCase extends NewUseCase<MessageObject, SaveUnSendMediaMsgUseCase.Params> {

    private MessageRepository messageRepository;

    /**
     * The executor and the post-execution thread are handed to NewUseCase, and only the repository
     * is kept in this class.
     */
    @Inject
    public SaveUnSendMediaMsgUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<MessageObject> buildUseCaseObservable(Params params) {
        return null;
    }

    public static final class Params {

    }
}

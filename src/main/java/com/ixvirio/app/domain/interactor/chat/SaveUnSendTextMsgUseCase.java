/*
 * Saves a text message for a group through MessageRepository. Callers fill a Params with the text
 * and the group id, and buildUseCaseObservable forwards both to saveTextMessageToDb. It returns
 * the repository's Observable of MessageObject unchanged, while the injected executor and
 * post-execution thread are passed up to NewUseCase.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

public class SaveUnSendTextMsgUseCase extends NewUseCase<MessageObject, SaveUnSendTextMsgUseCase.Params> {

    private MessageRepository messageRepository;

    @Inject
    public SaveUnSendTextMsgUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<MessageObject> buildUseCaseObservable(Params params) {
        return messageRepository.saveTextMessageToDb(params.text, params.groupId);
    }

    public static final class Params {
        /**
         * These are public mutable fields with no checks. If they are not set before execution,
         * text stays null and groupId stays at its default of 0.
         */
        public String text;
        public long   groupId;
    }
}

/*
 * Deletes a single message by id. buildUseCaseObservable passes the id in Params to
 * MessageRepository.delMessage, then re-types each emitted MessageObject as Object so the stream
 * matches NewUseCase<Object, Params>.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DeleteMessageUseCase extends NewUseCase<Object, DeleteMessageUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public DeleteMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        // The map is an identity function: the same MessageObject instance is emitted. It is
        // needed because RxJava 1 Observable types are invariant, so an Observable<MessageObject>
        // cannot be returned as an Observable<Object> without this step.
        return messageRepository.delMessage(params.mId).map(new Func1<MessageObject, Object>() {
            @Override
            public Object call(MessageObject messageObject) {
                return messageObject;
            }
        });
    }

    public static final class Params {
        private long mId;

        /**
         * Private, so forDelMsg is the only way to build Params, and mId is fixed once it is set.
         */
        private Params(long msgId) {
            this.mId = msgId;
        }

        public static Params forDelMsg(long msgId) {
            return new Params(msgId);
        }
    }

}

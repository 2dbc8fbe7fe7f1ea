/*
 * Deletes one chat message by id. The use case hands the id held in Params to the message
 * repository and widens the emitted WCMessageObject to Object, so the stream matches the declared
 * result type. Callers build Params through forDelMsg.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCMessageObject;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class DeleteMessageUseCase extends WCNewUserCase<Object, DeleteMessageUseCase.Params> {

    private final WCMessageRepository messageRepository;


    @Inject
    public DeleteMessageUseCase(WCMessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }


    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        // The map passes each value through unchanged; it only changes the static type from
        // WCMessageObject to Object.
        return messageRepository.delMessage(params.mId)
                .map(new Func1<WCMessageObject, Object>() {
                    @Override
                    public Object call(WCMessageObject wcMailObject) {
                        return wcMailObject;
                    }
                });
    }

    public static final class Params {
        private long mId;

        private Params(long id) {
            this.mId = id;
        }

        public static Params forDelMsg(long id) {
            return new Params(id);
        }
    }
}

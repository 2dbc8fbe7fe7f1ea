/*
 * Retrieves the photo messages of one group. The only parameter, a group id wrapped in Params by
 * forPhotoMsgList, goes to the repository's getPhotoListMessage, and the resulting list is emitted
 * unchanged.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetPhotoMsgListUseCase extends WCNewUserCase<List<WCMessageObject>, GetPhotoMsgListUseCase.Params> {
    private final WCMessageRepository messageRepository;


    @Inject
    public GetPhotoMsgListUseCase(WCMessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<WCMessageObject>> buildUseCaseObservable(Params params) {
        return messageRepository.getPhotoListMessage(params.groupId);
    }


    public static final class Params {

        /**
         * Private, so only this use case reads it; it is never checked for null.
         */
        private final String groupId;

        private Params(String groupId) {
            this.groupId = groupId;
        }

        public static GetPhotoMsgListUseCase.Params forPhotoMsgList(String groupId) {
            return new GetPhotoMsgListUseCase.Params(groupId);
        }
    }

}

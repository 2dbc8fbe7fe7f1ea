/*
 * Fetches up to limit messages of one group by passing Params to
 * WCMessageDataRepository.getMessageList. Unlike the other message use cases here, it depends on
 * the concrete WCMessageDataRepository rather than WCMessageRepository, so injection must supply
 * that type.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取消息列表
 */
public class GetMessageListUseCase extends WCNewUserCase<List<WCMessageObject>, GetMessageListUseCase.Params> {
    /**
     * Not declared final, but it is assigned only in the constructor.
     */
    private WCMessageDataRepository messageRepository;

    @Inject
    public GetMessageListUseCase(WCMessageDataRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<WCMessageObject>> buildUseCaseObservable(Params params) {
        return messageRepository.getMessageList(params.groupId, params.limit);
    }


    public static final class Params {

        /**
         * Nothing is validated; a null group id or a non-positive limit goes straight to the
         * repository.
         */
        private final String groupId;
        private final int limit;

        private Params(String groupId, int limit) {
            this.groupId = groupId;
            this.limit = limit;
        }

        public static GetMessageListUseCase.Params forMsgList(String groupId, int limit) {
            return new GetMessageListUseCase.Params(groupId, limit);
        }
    }
}

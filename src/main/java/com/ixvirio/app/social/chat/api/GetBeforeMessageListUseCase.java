/*
 * Loads a page of older messages for one group. Params carries the group id, a seq and a limit,
 * and buildUseCaseObservable passes them unchanged to the repository's getBeforeMessageList and
 * emits its list as is.
 */
package com.ixvirio.app.social.chat.api;

import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 获取某个seq之前的消息
 */
public class GetBeforeMessageListUseCase extends WCNewUserCase<List<WCMessageObject>, GetBeforeMessageListUseCase.Params> {
    private final WCMessageRepository messageRepository;

    @Inject
    public GetBeforeMessageListUseCase(WCMessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<List<WCMessageObject>> buildUseCaseObservable(Params params) {
        return messageRepository.getBeforeMessageList(params.groupId,params.seq,params.limit);
    }


    public static final class Params {

        /**
         * These fields are fixed once forBeforeMsgList builds them. seq marks the point before
         * which messages are wanted and limit caps the page size; no range checks are made here.
         */
        private final String groupId;
        private final long seq;
        private final int limit;

        private Params(String groupId,long seq,int limit) {
            this.groupId = groupId;
            this.seq = seq;
            this.limit = limit;
        }

        public static GetBeforeMessageListUseCase.Params forBeforeMsgList(String groupId,long seq, int limit) {
            return new GetBeforeMessageListUseCase.Params(groupId,seq,limit);
        }
    }
}

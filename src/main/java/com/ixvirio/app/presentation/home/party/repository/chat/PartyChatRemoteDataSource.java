/*
 * Passes each party chat request straight through to PartyChatApi and returns its Observable
 * unchanged, without subscribing, caching or transforming anything. Subscribing is left to
 * PartyChatRepository.
 */
package com.ixvirio.app.presentation.home.party.repository.chat;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatSoundEffectEntity;

import rx.Observable;

public class PartyChatRemoteDataSource extends BaseRemoteDatasource {

    private PartyChatApi mApi;

    /**
     * The API is given to the base class and also kept as its concrete type, so the chat-specific
     * methods can be called on it.
     */
    public PartyChatRemoteDataSource(PartyChatApi api) {
        super(api);
        mApi = api;
    }


    public Observable<PartyChatPlusToolsEntity> getChatPlusTools() {
        return mApi.getChatPlusTools();
    }

    public Observable<PartyChatSoundEffectEntity> getChatEffectSounds() {
        return mApi.getChatEffectSounds();
    }


    public Observable<PartyChatExpressionEntity> getChatMicroExpression() {
        return mApi.getChatMicroExpression();
    }

    public Observable<String> chatSendPublic(int rid, String content) {
        return mApi.chatSendPublic(rid, content);
    }


    /**
     * The argument order here must match PartyChatApi, which maps rid, index, id and png onto
     * request keys of the same names.
     */
    public Observable<Void> chatSendSeatExpression(int rid, int index, long id, String png) {
        return mApi.chatSendSeatExpression(rid, index, id, png);
    }

}

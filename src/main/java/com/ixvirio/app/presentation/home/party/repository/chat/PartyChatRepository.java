/*
 * Entry point for party chat calls. Each method takes a Subscriber, gets the request Observable
 * from PartyChatRemoteDataSource and subscribes at once, so the request is started here and
 * registered through addSubscription in the base class.
 */
package com.ixvirio.app.presentation.home.party.repository.chat;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

public class PartyChatRepository extends BaseRepository {

    private final PartyChatRemoteDataSource mRemoteDataSource;

    public PartyChatRepository(PartyChatRemoteDataSource remoteDataSource) {
        super(remoteDataSource);
        mRemoteDataSource = remoteDataSource;
    }


    public void getChatPlusTools(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getChatPlusTools().subscribe(subscriber));
    }

    public void getChatEffectSounds(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getChatEffectSounds().subscribe(subscriber));
    }

    public void getChatMicroExpression(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getChatMicroExpression().subscribe(subscriber));
    }


    /**
     * The Subscriber comes first, followed by the same arguments as the data source, and the
     * String reply is delivered through the Subscriber's onNext.
     */
    public void chatSendPublic(Subscriber subscriber, int rid, String content) {
        addSubscription(mRemoteDataSource.chatSendPublic(rid, content).subscribe(subscriber));
    }
    public void chatSendSeatExpression(Subscriber subscriber, int rid, int index, long id, String png) {
        addSubscription(mRemoteDataSource.chatSendSeatExpression(rid, index, id, png).subscribe(subscriber));
    }

}

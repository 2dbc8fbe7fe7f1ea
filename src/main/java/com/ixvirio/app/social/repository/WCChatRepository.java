/*
 * Forwards chat-related requests to the remote data source: short and chat tips, custom tips,
 * block and unblock, love words, and dialog tips. Every method subscribes the given Subscriber and
 * registers the Subscription with BaseRepository, so the result types follow whatever the caller
 * subscribes with.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.WCChatRemoteDataSource;

import rx.Subscriber;

public class WCChatRepository extends BaseRepository {
    private WCChatRemoteDataSource mRemoteDataSource;

    public WCChatRepository(WCChatRemoteDataSource remoteDatasource) {
        super(remoteDatasource);
        this.mRemoteDataSource = remoteDatasource;
    }

    public void obtainShortTips(Subscriber subscriber){
        addSubscription(mRemoteDataSource.obtainShortTips().subscribe(subscriber));
    }

    public void obtainChatTips(Subscriber subscriber){
        addSubscription(mRemoteDataSource.obtainChatTips().subscribe(subscriber));
    }

    /**
     * The word and wid are sent together unchanged. Subscriber is the last parameter here, unlike
     * in some other repositories.
     */
    public void postCustomTips(String word, long wid, Subscriber subscriber){
        addSubscription(mRemoteDataSource.postCustomTips(word, wid).subscribe(subscriber));
    }

    /**
     * postBlockDo and postBlockRemove take the same uid and differ only in which data-source call
     * they make.
     */
    public void postBlockDo(long uid, Subscriber subscriber){
        addSubscription(mRemoteDataSource.postBlockDo(uid).subscribe(subscriber));
    }

    public void postBlockRemove(long uid, Subscriber subscriber){
        addSubscription(mRemoteDataSource.postBlockRemove(uid).subscribe(subscriber));
    }

    public void obtainLoveWord(String msg, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainLoveWord(msg).subscribe(subscriber));
    }

    public void postDialogTips(long ouid,Subscriber subscriber) {
        addSubscription(mRemoteDataSource.postDialogTips(ouid).subscribe(subscriber));
    }
}

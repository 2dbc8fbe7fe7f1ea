/*
 * Loads the friend list page by page through the remote data source and registers the subscription
 * with BaseRepository.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.WCMyFriendRemoteDataSource;

import rx.Subscriber;

public class WCMyFriendRepository extends BaseRepository {

    private final WCMyFriendRemoteDataSource mRemoteDataSource;
    public WCMyFriendRepository(WCMyFriendRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }


    /**
     * 好友列表
     * @param subscriber
     *
     */
    public void get_V1_Friend_List(long lastId,Subscriber subscriber) {
        // lastId is forwarded as the paging cursor for the request.
        addSubscription(mRemoteDataSource.get_V1_Friend_List(lastId).subscribe(subscriber));
    }
}

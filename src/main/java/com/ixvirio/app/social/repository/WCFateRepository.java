/*
 * Loads group and member data and message banners for the fate feature from the remote data
 * source. Each call subscribes the caller's Subscriber and registers the Subscription with the
 * base class.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.WCFateRemoteDataSource;

import rx.Subscriber;

public class WCFateRepository extends BaseRepository {
    private WCFateRemoteDataSource mRemoteDataSource;

    public WCFateRepository(WCFateRemoteDataSource remoteDatasource) {
        super(remoteDatasource);
        this.mRemoteDataSource = remoteDatasource;
    }

    /**
     * offset and keyword are passed unchanged, so paging and filtering are done on the data-source
     * side.
     */
    public void obtainGroupInfo(long offset, String keyword, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainGroupInfo(offset, keyword).subscribe(subscriber));
    }

    /**
     * 获取缘分用户消息
     * @param offset 对话缘分用户id
     * @param subscriber
     */
    public void obtainMemberInfo(long offset, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainMemberInfo(offset).subscribe(subscriber));
    }

    /**
     * 获取缘分消息banner列表
     * @param subscriber
     */
    public void obtainMsgBanner(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.obtainMsgBanner().subscribe(subscriber));
    }
}

/*
 * Fetches the daily sign-in task details and claims sign-in rewards through the remote data source
 * for WCSignPresenter. Each call subscribes the given Subscriber and registers the Subscription
 * with BaseRepository.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.WCSignRemoteDataSource;

import java.text.SimpleDateFormat;

import rx.Subscriber;

public class WCSignRepository extends BaseRepository {

    private final WCSignRemoteDataSource mRemoteDataSource;
    /**
     * A shared static pattern, yyyy-MM-dd HH:mm:ss, exposed for callers.
     */
    public final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WCSignRepository(WCSignRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }

    /**
     * 查询签到任务详情
     * @param subscriber
     */
    public void get_V1_Daily_GetSignTaskInfo(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Daily_GetSignTaskInfo()
                .subscribe(subscriber));
    }

    /**
     * 领取签到奖励
     * @param sign_id
     * @param subscriber
     */
    public void get_V1_Daily_DrawSignReward(int sign_id, Subscriber subscriber) {
        // sign_id is forwarded unchanged. Error codes reach the presenter's subscriber, which
        // reacts to one specific BizException code.
        addSubscription(mRemoteDataSource.get_V1_Daily_DrawSignReward(sign_id)
                .subscribe(subscriber));
    }
}

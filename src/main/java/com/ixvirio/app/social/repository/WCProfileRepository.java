/*
 * Wraps the profile remote calls: reward notice, location upload, and setting or reading a remark.
 * WCProfilePresenter calls each method and supplies a DefaultSubscriber. Each method subscribes it
 * to the data source's Observable and registers the Subscription through addSubscription.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.WCProfileRemoteDataSource;

import java.text.SimpleDateFormat;

import rx.Subscriber;

public class WCProfileRepository extends BaseRepository {

    private final WCProfileRemoteDataSource mRemoteDataSource;
    /**
     * A shared static pattern, yyyy-MM-dd HH:mm:ss, that callers can use.
     */
    public final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WCProfileRepository(WCProfileRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }

    /**
     * 获取奖励公告通知
     * @param rewardId 奖励id
     * @param subscriber
     */
    public void get_V1_Index_RewardNotice(int rewardId, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.get_V1_Index_RewardNotice(rewardId).subscribe(subscriber));
    }

    /**
     * 上传用户地理位置
     * @param locationInfo 地理位置信息（例如: 123,44）
     * @param subscriber
     */
    public void get_V1_Location_Upload(String locationInfo, int uid, Subscriber subscriber) {
        // locationInfo comes from WCProfilePresenter as "longitude,latitude" with six decimals, or
        // as an empty string when a coordinate is 0. uid is an int here, while the remark methods
        // take a long.
        addSubscription(mRemoteDataSource.get_V1_Location_Upload(locationInfo,uid).subscribe(subscriber));
    }

    /**
     * 修改备注
     * @param uid
     * @param name
     * @param subscriber
     */
    public void postRemarkSet(long uid,String name,Subscriber subscriber){
        // The name is passed unchanged. The presenter maps the outcome to success() or fail().
        addSubscription(mRemoteDataSource.postRemarkSet(uid,name).subscribe(subscriber));
    }
    /**
     * 获取备注
     * @param uid
     * @param subscriber
     */
    public void obtainRemark(long uid, Subscriber subscriber){
        addSubscription(mRemoteDataSource.obtainRemark(uid).subscribe(subscriber));
    }

}

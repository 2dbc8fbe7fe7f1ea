/*
 * Reads and updates social settings switches through the remote data source. Each call subscribes
 * the caller's Subscriber and registers the Subscription with BaseRepository.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.SocialSettingRemoteDataSource;

import rx.Subscriber;

public class SocialSettingRepository extends BaseRepository {

    private final SocialSettingRemoteDataSource mRemoteDataSource;
    public SocialSettingRepository(SocialSettingRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }

    /**
     * 获取开关信息
     * @param subscriber
     * 
     */
    public void getSocialSettingInfo(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getSocialSettingInfo().subscribe(subscriber));
    }

    /**
     * 修改开关信息
     * @param subscriber
     */
    public void updateSocialSettingInfo(Subscriber subscriber,String type,int is_on) {
        // type names the switch and is_on is passed unchanged as its new value. Note that the
        // subscriber comes first here.
        addSubscription(mRemoteDataSource.updateSocialSettingInfo(type,is_on).subscribe(subscriber));
    }
}

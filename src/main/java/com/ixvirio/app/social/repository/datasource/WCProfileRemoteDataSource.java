/*
 * Remote data source for profile-related calls. It fetches a reward notice, uploads the current
 * location, and sets and reads a user remark. Every method delegates to WCProfileApi and returns
 * its Observable.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.WCProfileApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Location_Upload_Resp;
import com.ixvirio.app.social.repository.entity.ReMarkEntity;

import rx.Observable;

public class WCProfileRemoteDataSource extends BaseRemoteDatasource {
    /**
     * WCProfileApi
     */
    private final WCProfileApi api;

    /**
     * 构造器
     *
     * @param api
     */
    public WCProfileRemoteDataSource(WCProfileApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 红包详情页
     * @param rewardId
     * @return
     */
    public Observable get_V1_Index_RewardNotice(int rewardId){
        // Untyped result, keyed by an int rewardId.
        return api.get_V1_Index_RewardNotice(rewardId);
    }

    /**
     * 上传当前位置信息
     * @param location
     * @param uid
     * @return
     */
    public Observable<Entity_V1_Location_Upload_Resp> get_V1_Location_Upload(String location, int uid) {
        // The uid here is an int, while the remark calls take a long userId. The response carries
        // update_interval.
        return api.get_V1_Location_Upload(location, uid);
    }

    /**
     *备注设置
     * @param userId
     * @param name
     * @return
     */
    public Observable<Void> postRemarkSet(long userId, String name){
        // Sets the remark name for a long userId and returns only completion.
        return api.postRemarkSet(userId, name);
    }

    /**
     * 获取备注信息
     * @param userId
     * @return
     */
    public Observable<ReMarkEntity> obtainRemark(long userId){
        return api.obtainRemark(userId);
    }
}

/*
 * Remote data source for the social home page. Each method forwards straight to the matching
 * SocialMyHomePageApi call and returns its rx Observable, with no caching, mapping or error
 * handling here. The same api instance is given to BaseRemoteDatasource and kept in a field, so
 * the base class and these methods share it.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.entity.BannerListEntity;
import com.ixvirio.app.social.repository.entity.BlackUserListEntity;
import com.ixvirio.app.social.repository.entity.TaskListEntity;

import rx.Observable;

public class SocialMyHomePageRemoteDataSource extends BaseRemoteDatasource {
    /**
     * SocialMyHomePageApi
     */
    private final SocialMyHomePageApi api;

    /**
     * 构造器
     *
     * @param api
     */
    public SocialMyHomePageRemoteDataSource(SocialMyHomePageApi api) {
        // The base class gets the api first, then the final field is set once.
        super(api);
        this.api = api;
    }

    /**
     * 解除互粉关系拉黑
     * @param target_uid
     * @return
     */
    public Observable get_V1_Block_Do(long target_uid){
        // Returns a raw Observable, so callers get untyped items and must cast them themselves.
        return api.get_V1_Block_Do( target_uid);
    }

    /**
     * 对已拉黑好友解除拉黑
     * @param target_uid
     * @return
     */
    public Observable get_V1_Block_Remove(long target_uid){
        return api.get_V1_Block_Remove(target_uid);
    }

    /**
     * 获取任务列表
     *
     * @return
     */
    public Observable<TaskListEntity> obtainTaskList() {
        return api.obtainTaskList();
    }

    /**
     * 获取banner列表
     *
     * @return
     */
    public Observable<BannerListEntity> obtainBannerList() {
        return api.obtainBannerList();
    }

    /**
     * 获取黑名单列表
     *
     * @return
     */
    public Observable<BlackUserListEntity> obtainBlcokList() {
        // The method name keeps the api's spelling, so renaming one means renaming both.
        return api.obtainBlcokList();
    }
}

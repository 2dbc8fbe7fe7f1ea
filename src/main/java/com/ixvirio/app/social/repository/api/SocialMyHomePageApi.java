/*
 * Builds RxJava Observables for the user-center task list, banners and blacklist by joining the
 * executor's server address with a fixed path and handing the result to the inherited
 * httpExecutor. The three reads are GETs with no parameters. The block and unblock calls are POSTs
 * carrying a single target_uid. The class keeps no state beyond its path constants, so the methods
 * can be called in any order.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.BannerListEntity;
import com.ixvirio.app.social.repository.entity.BlackUserListEntity;
import com.ixvirio.app.social.repository.entity.TaskListEntity;

import java.util.HashMap;

import rx.Observable;

public class SocialMyHomePageApi extends BaseApi {
    private static final String API_V1_INDEX_GETLIST = "/xtask/v1/index/get_list";//用户中心任务列表
    private static final String API_V1_INDEX_GETBANNERS = "/xtask/v1/index/get_banners";//用户中心Banner
    private static final String API_V1_BLOCK_DO = "/xaccount/v1/block/do";//加入黑名单
    private static final String API_V1_BLOCK_REMOVE = "/xaccount/v1/block/remove";//移除黑名单
    private static final String API_V1_BLOCK_LIST = "/xaccount/v1/block/get_list";//获取黑名单列表

    public Observable<TaskListEntity> obtainTaskList(){
        return httpExecutor.getWithObservable(createUrl(API_V1_INDEX_GETLIST), null, TaskListEntity.class, false, true);
    }

    public Observable<BannerListEntity> obtainBannerList() {
        return httpExecutor.getWithObservable(createUrl(API_V1_INDEX_GETBANNERS), null, BannerListEntity.class, false, true);
    }

    @Override
    protected String createUrl(String s) {
        // Plain concatenation with no separator: each path constant starts with a slash, so a
        // server address that ends in a slash would give a doubled slash.
        return (httpExecutor).getServerAddress() + s;
    }

    /**
     * The result is an untyped Observable whose items are parsed as String. The long uid is
     * autoboxed into the raw map under target_uid.
     */
    public Observable get_V1_Block_Do(long targetUid){
        HashMap params = new HashMap();
        params.put("target_uid",targetUid);
        return httpExecutor.postWithObservable(createUrl(API_V1_BLOCK_DO),params, String.class,false,true);
    }

    public Observable get_V1_Block_Remove(long targetUid){
        HashMap params = new HashMap();
        params.put("target_uid",targetUid);
        return httpExecutor.postWithObservable(createUrl(API_V1_BLOCK_REMOVE),params, String.class,false,true);
    }

    /**
     * GET with a null parameter map, so no query values are sent. The response is mapped into
     * BlackUserListEntity.
     */
    public Observable<BlackUserListEntity> obtainBlcokList(){
        return httpExecutor.getWithObservable(createUrl(API_V1_BLOCK_LIST),null,BlackUserListEntity.class,false,true);
    }
}

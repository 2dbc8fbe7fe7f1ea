/*
 * Remote data source for daily sign-in. One call reads the sign task info and another draws a sign
 * reward, both delegating to WCSignApi.
 */
package com.ixvirio.app.social.repository.datasource;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.social.repository.api.WCSignApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;

import rx.Observable;

public class WCSignRemoteDataSource extends BaseRemoteDatasource {
    /**
     * WCSignApi
     */
    private final WCSignApi api;

    /**
     * 构造器
     *
     * @param api
     */
    public WCSignRemoteDataSource(WCSignApi api) {
        super(api);
        this.api = api;
    }

    /**
     * 签到任务列表
     * @return
     */
    public Observable<Entity_V1_Daily_GetSignTaskInfo_Resp> get_V1_Daily_GetSignTaskInfo(){
        return api.get_V1_Daily_GetSignTaskInfo();
    }

    /**
     *领取任务
     * @param sign_id
     * @return
     */
    public Observable<Entity_V1_Daily_DrawSignReward_Resp> get_V1_Daily_DrawSignReward(int sign_id){
        // sign_id is an int, the same type as the sign_id on each _Reward of the task-info
        // response.
        return api.get_V1_Daily_DrawSignReward(sign_id);
    }
}

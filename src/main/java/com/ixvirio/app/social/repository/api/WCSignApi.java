/*
 * Wraps the daily sign-in endpoints. One call reads the sign-in task info, and the other draws the
 * reward for a given sign_id. Both POST and return typed Observables.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_DrawSignReward_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Daily_GetSignTaskInfo_Resp;

import java.util.HashMap;

import rx.Observable;

public class WCSignApi extends BaseApi {
    private static String API_V1_DAILY_DRAWSIGNREWARD = "/xtask/v1/daily/draw_sign_reward";//抽取签到奖励
    private static String API_V1_DAILY_GETSIGNTASKINFO = "/xtask/v1/daily/get_sign_task_info";//获取签到信息

    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    public Observable<Entity_V1_Daily_GetSignTaskInfo_Resp> get_V1_Daily_GetSignTaskInfo() {
        // Sends an empty map rather than null, unlike the parameterless calls in the other
        // classes.
        HashMap signMap = new HashMap();
        return httpExecutor.postWithObservable(this.createUrl(API_V1_DAILY_GETSIGNTASKINFO), signMap, Entity_V1_Daily_GetSignTaskInfo_Resp.class, false, true);
    }

    /**
     * sign_id is posted unchanged. This call passes false as the final executor flag, where the
     * info call passes true.
     */
    public Observable<Entity_V1_Daily_DrawSignReward_Resp> get_V1_Daily_DrawSignReward(int sign_id) {
        HashMap signRespMap = new HashMap();
        signRespMap.put("sign_id",sign_id);
        return httpExecutor.postWithObservable(this.createUrl(API_V1_DAILY_DRAWSIGNREWARD), signRespMap, Entity_V1_Daily_DrawSignReward_Resp.class, false, false);
    }

}

/*
 * Wraps profile-related calls: location upload, reward notice, and setting or reading the remark
 * name for another user. Most calls POST a small map and pass true as the final executor flag. The
 * location upload is a GET with parameters that passes false instead.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.Entity_V1_Index_RewardNotice_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Location_Upload_Resp;
import com.ixvirio.app.social.repository.entity.ReMarkEntity;

import java.util.HashMap;

import rx.Observable;

public class WCProfileApi extends BaseApi {
    /**
     * Unlike the other paths in this class, this constant is not final.
     */
    public static String API_V1_LOCATION_UPLOAD = "/xmixer/v1/location/upload";//上传定位信息
    public static final String API_V1_INDEX_REWARDNOTICE = "/xtask/v1/index/reward_notice";//奖励提醒

    public static final String API_V1_REMARK_SET = "/xmixer/v1/setting/update_user_remark";//备注编辑
    public static final String API_V1_REMARK_GET = "/xmixer/v1/mixer/remark_get";//备注查询


    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    /**
     * Sends location and uid as GET parameters rather than a POST body. The uid here is an int,
     * where the other calls use long ids.
     */
    public Observable<Entity_V1_Location_Upload_Resp> get_V1_Location_Upload(String location, int uid) {
        HashMap paramsMap = new HashMap();

        paramsMap.put("location",location);
        paramsMap.put("uid",uid);

        return this.httpExecutor.getWithObservable(this.createUrl(API_V1_LOCATION_UPLOAD), paramsMap, Entity_V1_Location_Upload_Resp.class, false, false);
    }

    /**
     * reward_id is posted unchanged. The reply is parsed into Entity_V1_Index_RewardNotice_Resp,
     * but the Observable is returned untyped.
     */
    public Observable get_V1_Index_RewardNotice(int rewardId){
        HashMap params = new HashMap();
        params.put("reward_id",rewardId);
        return httpExecutor.postWithObservable(createUrl(API_V1_INDEX_REWARDNOTICE), params,Entity_V1_Index_RewardNotice_Resp.class, false, true);
    }

    /**
     * The map is sized for its two entries, target_id and name. No check is made on either value.
     * The reply is mapped to Void.
     */
    public Observable<Void> postRemarkSet(long targetId,String name){
        HashMap params = new HashMap(2);
        params.put("target_id",targetId);
        params.put("name",name);
        return httpExecutor.postWithObservable(
                createUrl(API_V1_REMARK_SET), params,Void.class,false,true
        );
    }

    /**
     * Posts user_id and maps the reply into ReMarkEntity, which pairs with postRemarkSet for
     * reading back what was saved.
     */
    public Observable<ReMarkEntity> obtainRemark(long userId){
        HashMap params = new HashMap(1);
        params.put("user_id",userId);
        return httpExecutor.postWithObservable(
                createUrl(API_V1_REMARK_GET), params,ReMarkEntity.class,false,true
        );
    }
}

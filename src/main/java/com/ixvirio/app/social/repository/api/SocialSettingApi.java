/*
 * Reads and updates per-user social settings through two endpoints. The public constants give the
 * setting names and status values that callers pass to updateSocialSettingInfo.
 */
package com.ixvirio.app.social.repository.api;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.social.repository.entity.SocialSettingInfoEntity;

import java.util.HashMap;

import rx.Observable;

public class SocialSettingApi extends BaseApi {
    private static String API_V1_SETTING_GET = "/xmixer/v1/setting/get";//用户获取特殊设置项
    private static String API_V1_SETTING_UPDATE = "/xmixer/v1/setting/update";//用户修改设置项

    // 用户修改设置项，status 0 关闭 1 开启
    public static  int USER_SETTING_CLOSE = 0;
    /**
     * These two values apply to on/off settings. party_status uses its own three-value scale below
     * instead.
     */
    public static  int USER_SETTING_OPEN = 1;


    //党派房间状态设置 string Name = "party_status" , int status (1-对所有人展示，2-仅好友展示，3-不展示)
    public static String PartyRoomStatusSettingName = "party_status";
    public static int PartyStatusShareForAll = 1;
    public static int PartyStatusShareForFri = 2;
    public static int PartyStatusShareClose = 3;

    // 党派单身列表推荐设置
    public static String PartySingleListRecSettingName = "single_rec";

    //党派定位隐藏设置

    public static String PartyHideLocationSettingName = "hide_locate";

    @Override
    protected String createUrl(String s) {
        return (httpExecutor).getServerAddress() + s;
    }

    /**
     * The response is parsed into SocialSettingInfoEntity, but the Observable is returned raw, so
     * callers see an untyped item.
     */
    public Observable getSocialSettingInfo(){
        return httpExecutor.getWithObservable(createUrl(API_V1_SETTING_GET), null, SocialSettingInfoEntity.class, false, true);
    }

    /**
     * The setting name goes under "key" and its value under "status". For example,
     * updateSocialSettingInfo(PartyRoomStatusSettingName, PartyStatusShareForFri) posts
     * key=party_status, status=2. No check is made that the status fits the scale of the named
     * setting.
     */
    public Observable updateSocialSettingInfo(String name, int status){
        HashMap map = new HashMap();
        map.put("key", name);
        map.put("status", status);
        return httpExecutor.postWithObservable(createUrl(API_V1_SETTING_UPDATE), map, String.class, false, true);
    }

}

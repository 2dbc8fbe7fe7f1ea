/*
 * Defines home-related HTTP endpoints as path constants and turns each into an rx Observable
 * through httpExecutor, which is inherited from BaseApi. Every request method builds its full URL
 * with createUrl, chooses GET or POST, optionally fills a parameter map, and names the class the
 * response is delivered as. Those classes range from typed models to plain String or Void. Most
 * calls pass null for parameters and false for both trailing flags. getFlirtAssistantData and
 * getGlobalNotice are the only ones that set the last flag to true.
 */
package com.ixvirio.app.presentation.home.repository.api;

import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.DisTabModel;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.repository.entity.DuobaoEntity;
import com.ixvirio.app.presentation.home.repository.entity.Entity_V1_Notice_Get;
import com.ixvirio.app.presentation.home.repository.entity.FlirtAssistantEntity;
import com.ixvirio.app.presentation.home.repository.entity.GardenRedEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServicesEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HomeApi extends BaseApi {
    /**
     * This path is public so other classes can refer to it. Every path begins with a slash because
     * createUrl joins it to the server address with no separator.
     */
    public static final String API_V1_NOTICE_GET = "/mixer/v1/notice/get";

    private static String API_CHECK_VIP = "/xvip/v1/member/get_member_detail";
    private static String API_GET_SERVICES = "/register/v3/sync_user_setting_config";
    private static String API_GET_SETTING_SERVICES = "/register/v3/get_setting_services";
    private static String API_GET_SETTING_APPLITIONLIST = "/register/v3/sync_logic_setting_config";

    private static String API_GET_HOME_LOGIC_SETTING_CONFIG = "/register/v5/home_setting_config";
    private static String API_GET_MINE_LOGIC_SETTING_CONFIG = "/register/v5/get_logic_setting_config";

    private static String API_GET_ACTIVE_STATUS = "/userng/v1/active/get_status";

    private static String API_CHECK_NEW_POPUP = "/mixer/v8/notice/check_new_popup";

    private static String API_GET_GARDEN_ENTER_CHAECK_SERVICES = "/garden/v1/gray/enter_check";
    private static String API_GET_DUOBAO_ENTER_CHAECK_SERVICES = "/register/v1/lottery/enter";
    private static String API_GET_GARDEN_SERVICES = "/garden/v1/noti/has_new";

    public static final String API_VIP_BANNER_URL = "/xvip/v1/activity/banner";

    private static String API_START_UP_INIT_POST = "/home_page/v1/start_up_init";
    private static String API_TASK_DAILY_LOGIN_POST = "/task/v1/mp/daily_login";

    private static String API_FLIRT_ASSISTANT = "/chat_aid/v1/search/do";

    public static final String API_ONE_CLICK_CLAIM = "/task/v1/index/one_click_claim"; //积分获取

    public static final String API_TREE_IS_GROWN = "/garden/v1/noti/tree_is_grown";
    public static final String API_HOME_SETTING_CONFIG = "/register/v3/sync_home_setting_config";

    public static final String API_DIS_TAB = "/gmc/v2/index/dis_tab";
    public static final String API_YIQIHAI_BANNER = "/gmc/v1/index/entrance";
    public static final String API_YIQIHAI_Asset_Info = "/gmc/v1/asset/info";
    public static final String API_EXCHANGE_TIME = "/gmc/v1/asset/exchange";
    public static final String API_REAL_NAME_CHECK = "/gmc/v1/cert/check";
    public static final String API_REAL_NAME_REPORT = "/gmc/v1/cert/report";
    public static final String API_CALL_CHECK = "/gmc/v1/index/call_check";
    public static final String API_WEAL_DATA = "/weal/v1/weal/get_info";
    public static final String API_365_SIGN_STATUS = "/clock/v1/index/clock_status";
    public static final String FLUTTER_FLAG = "flutter";
    public static final String NATIVE_FLAG = "native";


    @Override
    protected String createUrl(String api) {
        // The server address and the path are joined by plain concatenation, with no slash added
        // or removed. For a server address S, createUrl(API_REAL_NAME_CHECK) gives S followed by
        // /gmc/v1/cert/check. An address ending in a slash would produce a double slash.
        return httpExecutor.getServerAddress() + api;
    }


    /**
     * This is a GET with no parameters and Entity_V1_Notice_Get as the response class, using the
     * false, false flag pair that most methods here pass.
     */
    public Observable<Entity_V1_Notice_Get> get_V1_Notice_Get() {
        return httpExecutor.getWithObservable(createUrl(API_V1_NOTICE_GET), null, Entity_V1_Notice_Get.class, false, false);
    }


    /**
     * checkVip and checkVipBanner use VipEntity and VipBannerEntity, which come from the common
     * entity package rather than this module.
     */
    public Observable<VipEntity> checkVip() {
        return httpExecutor.getWithObservable(createUrl(API_CHECK_VIP), null, VipEntity.class, false, false);
    }

    public Observable<VipBannerEntity> checkVipBanner() {
        return httpExecutor.getWithObservable(createUrl(API_VIP_BANNER_URL), null, VipBannerEntity.class, false, false);
    }

    public Observable<ServicesEntity> getServices() {
        return httpExecutor.getWithObservable(createUrl(API_GET_SERVICES), null, ServicesEntity.class, false, false);
    }
    public Observable<ServicesEntity> getSettingServices() {
        return httpExecutor.getWithObservable(createUrl(API_GET_SETTING_SERVICES), null, ServicesEntity.class, false, false);
    }

    public Observable<GardenRedEntity> getGardenRed() {
        // This call is sent as POST even though it carries no parameters. getGardenEnter,
        // appStartUpInit and appTaskDailyLogin do the same.
        return httpExecutor.postWithObservable(createUrl(API_GET_GARDEN_SERVICES), null, GardenRedEntity.class, false, false);
    }


    public Observable<String> getGardenEnter() {
        return httpExecutor.postWithObservable(createUrl(API_GET_GARDEN_ENTER_CHAECK_SERVICES), null, String.class, false, false);
    }

    public Observable<DuobaoEntity> getDuoBaoConfig(String flag) {
        // The flag argument becomes the map's only entry, under the key flag. A null flag is
        // stored as a null value, since HashMap allows it.
        Map<String, String> map = new HashMap<>();
        map.put("flag", flag);
        return httpExecutor.getWithObservable(createUrl(API_GET_DUOBAO_ENTER_CHAECK_SERVICES), map, DuobaoEntity.class, false, false);
    }

    /**
     * This reuses ServicesEntity, the same response class as getServices and getSettingServices.
     */
    public Observable<ServicesEntity> getSettingApplitionlist() {
        return httpExecutor.getWithObservable(createUrl(API_GET_SETTING_APPLITIONLIST), null, ServicesEntity.class, false, false);
    }

    public Observable<String> appStartUpInit() {
        return httpExecutor.postWithObservable(createUrl(API_START_UP_INIT_POST), null, String.class, false, false);
    }

    public Observable<String> appTaskDailyLogin() {
        return httpExecutor.postWithObservable(createUrl(API_TASK_DAILY_LOGIN_POST), null, String.class, false, false);
    }

    /**
     * The search text is posted under the key content. This is one of two calls that pass true as
     * the last flag.
     */
    public Observable<FlirtAssistantEntity> getFlirtAssistantData(String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", key);
        return httpExecutor.postWithObservable(createUrl(API_FLIRT_ASSISTANT), map, FlirtAssistantEntity.class, false, true);
    }

    /**
     * getClaimScore and getTreeGardenRed use GET and deliver the response as a String, so any
     * parsing is left to the subscriber.
     */
    public Observable<String> getClaimScore() {
        return httpExecutor.getWithObservable(createUrl(API_ONE_CLICK_CLAIM), null, String.class, false, false);
    }

    public Observable<String> getTreeGardenRed() {
        return httpExecutor.getWithObservable(createUrl(API_TREE_IS_GROWN), null, String.class, false, false);
    }

    /**
     * This uses API_HOME_SETTING_CONFIG under v3. That is a different path from the v5
     * API_GET_HOME_LOGIC_SETTING_CONFIG used by getHomeLogicSettingConfig.
     */
    public Observable<HomeConfigModel> obtainConfig() {
        return httpExecutor.getWithObservable(createUrl(API_HOME_SETTING_CONFIG), null, HomeConfigModel.class, false, false);
    }

    public Observable<DisTabModel> getDisTab() {
        return httpExecutor.getWithObservable(createUrl(API_DIS_TAB), null, DisTabModel.class, false, false);
    }

    public Observable<YiQiHaiBannerModel> getYiQiHaiBanner() {
        return httpExecutor.getWithObservable(createUrl(API_YIQIHAI_BANNER), null, YiQiHaiBannerModel.class, false, false);
    }

    public Observable<AssetInfoModel> getAssetInfo() {
        return httpExecutor.getWithObservable(createUrl(API_YIQIHAI_Asset_Info), null, AssetInfoModel.class, false, false);
    }

    public Observable<String> getExchangeTime() {
        return httpExecutor.getWithObservable(createUrl(API_EXCHANGE_TIME), null, String.class, false, false);
    }

    public Observable<String> getRealNameCheck() {
        return httpExecutor.getWithObservable(createUrl(API_REAL_NAME_CHECK), null, String.class, false, false);
    }

    public Observable<String> postRealNameReport(String cert_name, String cert_no) {
        // Both values go into the POST map unchanged, under cert_name and cert_no, and nothing is
        // trimmed or validated here.
        HashMap<String, String> map = new HashMap<>();
        map.put("cert_name", cert_name);
        map.put("cert_no", cert_no);
        return httpExecutor.postWithObservable(createUrl(API_REAL_NAME_REPORT), map, String.class, false, false);
    }


    public Observable<String> postCallCheck(String call_type, long target_uid) {
        // Map values are typed Object because target_uid is a long, which is autoboxed to Long on
        // put, while call_type stays a String.
        HashMap<String, Object> map = new HashMap<>();
        map.put("call_type", call_type);
        map.put("target_uid", target_uid);
        return httpExecutor.postWithObservable(createUrl(API_CALL_CHECK), map, String.class, false, false);
    }

    public Observable<String> getWealData() {
        return httpExecutor.getWithObservable(createUrl(API_WEAL_DATA), null, String.class, false, false);
    }

    public Observable<Sign365StatusModel> get365SignStatus() {
        return httpExecutor.getWithObservable(createUrl(API_365_SIGN_STATUS), null, Sign365StatusModel.class, false, false);
    }

    public Observable<MineLogicSettingConfigEntity> getMineLogicSettingConfig() {
        return httpExecutor.getWithObservable(createUrl(API_GET_MINE_LOGIC_SETTING_CONFIG), null,
                MineLogicSettingConfigEntity.class, false, false);
    }

    public Observable<HomeLogicSettingConfigEntity> getHomeLogicSettingConfig() {
        return httpExecutor.getWithObservable(createUrl(API_GET_HOME_LOGIC_SETTING_CONFIG), null,
                HomeLogicSettingConfigEntity.class, false, false);
    }

    public Observable<String> getActiveStatus() {
        return httpExecutor.getWithObservable(createUrl(API_GET_ACTIVE_STATUS), null, String.class, false, false);
    }

    public Observable<String> checkNewPopup() {
        return httpExecutor.getWithObservable(createUrl(API_CHECK_NEW_POPUP), null, String.class, false, false);
    }


    /**
     * This path is an instance field rather than a static one, declared beside the only method
     * that uses it. createUrl still prefixes it exactly like the static paths.
     */
    private final String API_POST_CONFIG_GLOBAL_NOTICE = "/mixer/v8/notice/get_popup_list";
    public Observable<GlobalNoticeEntity> getGlobalNotice() {
        // This is a GET with the last flag set to true, matching getFlirtAssistantData.
        return httpExecutor.getWithObservable(createUrl(API_POST_CONFIG_GLOBAL_NOTICE), null, GlobalNoticeEntity.class, false, true);
    }


    private final String API_POST_REPORT_GLOBAL_NOTICE_USER_MAX_ID = "/mixer/v8/notice/report_user_max_id";
    /**
     * Despite the report-style name, this is sent as GET. Void is the response class, so
     * subscribers receive no usable value, only completion or an error.
     */
    public Observable<Void> globalNoticeReportRead() {
        return httpExecutor.getWithObservable(createUrl(API_POST_REPORT_GLOBAL_NOTICE_USER_MAX_ID), null, Void.class, false, false);
    }



}

/*
 * Caches the home and "mine" service configurations as Gson JSON in user preferences and attaches
 * red-hit badge entries to services by matching module ids. dealMineServiceDataLogic fills the
 * static mineServiceList and mineMoreServiceList. figureMineRedPoint reads those lists together
 * with per-module read flags to decide whether the mine red point shows. flutterJump first applies
 * an optional real-name gate, then opens a Flutter page when a registered route name contains the
 * path, and otherwise opens a native page. relationRelease updates the account and then runs
 * singleHome, which fetches an ad and moves to the single home screen. All state is static and
 * shared across the process.
 */
package com.ixvirio.app.presentation.constant;

import android.net.Uri;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.event.MineRedPointEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.event.JumpVideoEvent;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.event.RealNameCheckEvent;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.RichServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceRedHitEntity;
import com.ixvirio.app.presentation.home.view.event.MineLogicServiceEvent;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.utils.LoadingDialogUtils;
import com.ixvirio.app.utils.IxvirioUriParamsParserFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 首页数据Helper
 */
public class HomeHelper {
    public static String jumpPath;//记录跳转的路径

    /**
     * flutterJump checks each entry for a substring match; while this list is empty, every jump
     * goes to a native page.
     */
    public static List<String> routerNameList = new ArrayList<>();//保存所有的routerName

    /**
     * Codes for the three ways a red hit can be displayed: dot, number or text.
     */
    public static final int READ_HTI_TYPE_FOR_DOT = 0x00;//小红点
    public static final int READ_HTI_TYPE_FOR_NUMBER = 0x01;//数字
    public static final int READ_HTI_TYPE_FOR_TEXT = 0x02;//文字

    /**
     * Replaced as a whole by dealMineServiceDataLogic and scanned by figureMineRedPoint.
     */
    public static List<ServiceInfoEntity> mineServiceList = new ArrayList<>();//我的业务服务列表
    public static List<RichServiceInfoEntity> mineMoreServiceList = new ArrayList<>();//更多业务服务列表
    public static MineLogicSettingConfigEntity.RegretDTO regretDTO = null;
    private static final long MIN_CLICK_DELAY_TIME = 800;
    /**
     * One timestamp shared by every caller of isFastClick, so the debounce window applies across
     * the whole app. Its start value of 0 makes the first call return false.
     */
    private static long lastClickTime = 0;

    /**
     * 解除关系状态：解除中
     */
    public static final int ACTIVE_OFFLINE = 1;

    /**
     * 解除关系状态：正常
     */
    public static final int ACTIVE_ACTIVE = 2;


    /**
     * 解除关系状态：恢复关系
     */
    public static final int ACTIVE_ONLINE = 3;

    public static final String SERVICE_DETAILS_VALUE_DEFINE = "{xea_value}";

    public static final int SERVICE_DETAILS_TYPE_NUMBER = 1;

    public static final int SERVICE_DETAILS_TYPE_NONE = 2;


    /**
     * Replaces every occurrence of the placeholder. Example: "left {xea_value}" with 5 gives "left
     * 5".
     */
    public static String replaceDetailsDefine(String realHitSurplus, int surplus) {
        return realHitSurplus.replace(SERVICE_DETAILS_VALUE_DEFINE, String.valueOf(surplus));
    }


    /**
     * 保存业务模块数据
     */
    public static void saveHomeLogicSettingConfigForCache(HomeLogicSettingConfigEntity homeLogicSettingConfig) {
        // Stored under a user-scoped key that cleanHomeAndSettingData also removes.
        SPTools.getUserSP().put("sp_home_logic_setting_config", AppTools.getGson().toJson(homeLogicSettingConfig));
    }

    /**
     * 获取缓存 业务模块数据
     */
    public static HomeLogicSettingConfigEntity getHomeLogicSettingConfigByCache() {
        String homeLogicSttingStr = SPTools.getUserSP().getString("sp_home_logic_setting_config");
        // A missing or empty cache gives null instead of a parse attempt.
        if (TextUtils.isEmpty(homeLogicSttingStr)) {
            return null;
        }
        return AppTools.getGson().fromJson(homeLogicSttingStr, HomeLogicSettingConfigEntity.class);
    }

    /**
     * 重组数据
     */
    public static HomeLogicSettingConfigEntity dealHomeListData(HomeLogicSettingConfigEntity data) {
        // Each service scans the whole red-hit list, so if two red-hit entries share a module id,
        // the later one wins. Lists are changed in place, and a null list skips only its own
        // section.
        List<ServiceInfoEntity> list = data.getTopServiceList();
        List<ServiceRedHitEntity>redHitList = data.getTopRedHitList();
        if(list == null || redHitList == null){
        }else{
            for(int i = 0; i < list.size(); i++){
                for(int j = 0; j < redHitList.size(); j++){
                    if(list.get(i).getModuleId().equals(redHitList.get(j).getModuleId())){
                        list.get(i).setRedHitInfo(redHitList.get(j));
                    }
                }
            }
        }

        // Same matching for the card services and their red hits.
        List<RichServiceInfoEntity> moreList = data.getCardServiceList();
        List<ServiceRedHitEntity>moreRedHitList = data.getCardRedHitList();
        if(moreList == null || moreRedHitList == null){
        }else{
            for(int i = 0; i < moreList.size(); i ++){
                for(int j = 0; j < moreRedHitList.size(); j ++){
                    if(moreList.get(i).getModuleId().equals(moreRedHitList.get(j).getModuleId())){
                        moreList.get(i).setRedHitInfo(moreRedHitList.get(j));
                    }
                }
            }
        }

        // Same matching for the more-service list and its red hits.
        List<ServiceInfoEntity> noticeList = data.getMore_service_list();
        List<ServiceRedHitEntity>noticeRedHitList = data.getMoreServiceRedHitList();
        if(noticeList == null || noticeRedHitList == null){
        }else{
            for(int i = 0; i < noticeList.size(); i ++){
                for(int j = 0; j < noticeRedHitList.size(); j ++){
                    if(noticeList.get(i).getModuleId().equals(noticeRedHitList.get(j).getModuleId())){
                        noticeList.get(i).setRedHitInfo(noticeRedHitList.get(j));
                    }
                }
            }
        }
        // Returns the same instance it received, now carrying the attached red-hit info.
        return data;
    }

    /**
     * 处理我的业务Service数据
     */
    public static void dealMineServiceDataForCache() {
        // The cached value may be null, and in that case dealMineServiceDataLogic only posts a red
        // point refresh.
        HomeHelper.dealMineServiceDataLogic(HomeHelper.getMineLogicSettingConfigByCache());
    }


    /**
     * 保存我的业务模块数据
     */
    public static void saveMineLogicSettingConfigForCache(MineLogicSettingConfigEntity mineLogicSettingConfig) {
        SPTools.getUserSP().put("sp_mine_logic_setting_config", AppTools.getGson().toJson(mineLogicSettingConfig));
    }

    /**
     * 获取我的缓存 业务模块数据
     */
    public static MineLogicSettingConfigEntity getMineLogicSettingConfigByCache() {
        String mineLogicSttingStr = SPTools.getUserSP().getString("sp_mine_logic_setting_config");
        // Unlike the home getter there is no empty check here; Gson yields null for null or empty
        // input, and callers must handle that.
        return AppTools.getGson().fromJson(mineLogicSttingStr, MineLogicSettingConfigEntity.class);
    }

    /**
     * 更新红点逻辑
     */
    public static void readServiceRedHit(String moduleId) {
        // Marks the module as read under a per-module key. After that, figureMineRedPoint ignores
        // the module's red hit, and both events make listeners recompute.
        SPTools.getUserSP().put("key_setting_data_red_hit_read_" + moduleId, true);
        EventBus.postMain(MineLogicServiceEvent.class).serviceClickRead();
        EventBus.postMain(MineRedPointEvent.class).updateMineRedPoint();
    }

    /**
     * 查询当前服务模块是否已经有点击过了
     *
     * @param moduleId 模块ID
     */
    public static boolean checkServiceIsRead(String moduleId) {
        return SPTools.getUserSP().getBoolean("key_setting_data_red_hit_read_" + moduleId);
    }

    /**
     * 更新我的业务模块数据
     */
    public static void updateMineLogicServiceData(HomeRepository homeRepository) {
        if (homeRepository == null) {
            // With no repository given, a new remote-backed one is built for this call.
            homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));
        }
        homeRepository.getMineLogicSettingConfig(new DefaultSubscriber<MineLogicSettingConfigEntity>() {
            @Override
            public void onNext(MineLogicSettingConfigEntity data) {
                super.onNext(data);
                // The static lists are updated before the event below is posted, so its listeners
                // see the new state.
                dealMineServiceDataLogic(data);
                regretDTO = data == null ? null : data.getRegret();
                if(regretDTO != null){
                    // Stamps the regret data with the time it was received on this device.
                    regretDTO.setDataUpdateTs(System.currentTimeMillis());
                }
                EventBus.postMain(MineLogicServiceEvent.class).updateLogicServiceData(data);
            }
        });
    }


    /**
     * 处理我的业务数据
     */
    public static void dealMineServiceDataLogic(MineLogicSettingConfigEntity data) {
        // With no data or no service list, the previous lists and cache are left untouched, but
        // the red point is still refreshed.
        if (data == null || data.getServiceList() == null) {
            EventBus.postMain(MineRedPointEvent.class).updateMineRedPoint();
            return;
        }
        // The static list takes the entity's own list object, so setRedHitInfo below also changes
        // the entity that gets cached. Red hits form the outer loop, so a later red hit with a
        // duplicate module id overwrites an earlier one.
        mineServiceList = data.getServiceList();

        if (data.getServiceRedHitList() != null && data.getServiceRedHitList().size() > 0) {
            for (int i = 0; i < data.getServiceRedHitList().size(); i++) {
                for (int j = 0; j < mineServiceList.size(); j++) {
                    if (mineServiceList.get(j).getModuleId().equals(data.getServiceRedHitList().get(i).getModuleId())) {
                        mineServiceList.get(j).setRedHitInfo(data.getServiceRedHitList().get(i));
                    }
                }
            }
        }
        // May become null; figureMineRedPoint checks for null before scanning.
        mineMoreServiceList = data.getMoreServiceList();
        if (mineMoreServiceList != null && data.getMoreServiceHitList() != null && data.getMoreServiceHitList().size() > 0) {
            for (int i = 0; i < data.getMoreServiceHitList().size(); i++) {
                for (int j = 0; j < mineMoreServiceList.size(); j++) {
                    if (mineMoreServiceList.get(j).getModuleId().equals(data.getMoreServiceHitList().get(i).getModuleId())) {
                        mineMoreServiceList.get(j).setRedHitInfo(data.getMoreServiceHitList().get(i));
                    }
                }
            }
        }
        //保存数据
        saveMineLogicSettingConfigForCache(data);
        // Posted after saving, so whoever recomputes the red point finds both the lists and the
        // cache already updated.
        EventBus.postMain(MineRedPointEvent.class).updateMineRedPoint();
    }


    //判断小恩业务是否显示红点
    public static boolean figureMineRedPoint() {

        // Returns true at the first service that has red-hit info and is not marked read. The main
        // list is checked before the more list, and false means neither list has one.
        if (mineServiceList != null && mineServiceList.size() > 0) {
            for (int i = 0; i < mineServiceList.size(); i++) {
                if (mineServiceList.get(i).getRedHitInfo() != null && !checkServiceIsRead(mineServiceList.get(i).getModuleId())) {
                    return true;
                }
            }
        }
        if (mineMoreServiceList != null && mineMoreServiceList.size() > 0) {
            for (int i = 0; i < mineMoreServiceList.size(); i++) {
                if (mineMoreServiceList.get(i).getRedHitInfo() != null && !checkServiceIsRead(mineMoreServiceList.get(i).getModuleId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清楚首页和业务模块的数据
     */
    public static void cleanHomeAndSettingData() {
        // Clears only the preference caches; the static lists in memory keep their contents.
        SPTools.getUserSP().remove("sp_home_logic_setting_config");
        SPTools.getUserSP().remove("sp_mine_logic_setting_config");
    }

    public static void flutterJump(String path) {
        // Delegates with an empty argument map.
        flutterJump(path, new HashMap<String, Object>());
    }

    public static void flutterJump(String path, HashMap<String, Object> params) {
        LogUtil.d("jump path:{}", path);

        // Only paths containing "checkRealName" go through the gate, and a failed gate cancels the
        // jump.
        if(path.contains("checkRealName")){
            if(!realNameCheckProcess(path)){
                return;
            }
        }

        //1.判断 当前导航 路由栈 是否存在path；如果存在，则用flutter打开;反之，用原生页面打开
        boolean isHasRouter = false;
        if (routerNameList != null && routerNameList.size() > 0) {
            for (int i = 0; i < HomeHelper.routerNameList.size(); i++) {
                LogUtil.d("invokeMethod HomeHelper.routerNameList:{}", routerNameList.get(i));
                // Substring match: path "/detail" matches a route named "/detail_page", so a short
                // path can match a longer route.
                if (HomeHelper.routerNameList.get(i).contains(path)) {
                    isHasRouter = true;
                    break;
                }
            }
            LogUtil.d("invokeMethod isHasRouter:{}", isHasRouter);

            if (isHasRouter) {
                // initData is sent on the Flutter channel before the page opens, which uses the
                // fixed request code 10086.
                FlutterChannel.invokeMethod("initData", null);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName(path)
                        .arguments(params)
                        .requestCode(10086)
                        .build();
                FlutterBoost.instance().open(options);
            }
        }
        // Native fallback when no route names are registered or none contains the path.
        if (!isHasRouter) {
            androidJump(path);
        }
    }

    public static void androidJump(String path) {
        // Video paths go out as an event instead of through the router. Router failures are
        // printed and swallowed, so an unrecognised path just does nothing.
        if (path.contains("FeedVideo") || path.contains("SeriesVideo")) {
            EventBus.postMain(JumpVideoEvent.class).positionBrowse(path);
        } else {
            try {
                Router.createStationWithUri(path).start(AppUtils.currentActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean realNameCheckProcess(String path){
        boolean isCheckReal = false;
        try {
            // A parse failure leaves the flag false, and the jump then goes ahead.
            isCheckReal = new IxvirioUriParamsParserFactory().createUriParamsParser(Uri.parse(path))
                    .optBoolean("checkRealName", false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtil.d("checkRealName:{}", isCheckReal);
        if(isCheckReal){
            // An account without certification gets a RealNameCheckEvent, and the caller stops the
            // jump.
            if(!AccountManager.getAccount().isCert()){
                EventBus.postMain(RealNameCheckEvent.class).realName();
                return false;
            }
        }

        return true;
    }

    /**
     * 解除亲密空间
     */
    public static void relationRelease(int release_type, int msg_ts) {
        // The dialog shown here is dismissed in onError, or by singleHome's callbacks on success.
        LoadingDialogUtils.showDialog("请稍后...");
        new AccountApi().relationRelease(release_type, msg_ts, "", "", "")
                .subscribe(new DefaultSubscriber<Account>() {
                    @Override
                    public void onNext(Account account) {
                        super.onNext(account);
                        // The account is updated before navigation, so the single home screen sees
                        // the released relation.
                        AccountManager.update(account);
                        singleHome();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialogUtils.dismiss();
                        PartyCommon.commonRequestErr(AppUtils.currentActivity(), false, 0, e);
                    }
                });
    }


    public static void singleHome() {
        new AdApi().requestHomeSingle().subscribe(new DefaultSubscriber<AdEntity>() {
            @Override
            public void onNext(AdEntity adEntity) {
                super.onNext(adEntity);
                // 移除加载进度条
                LoadingDialogUtils.dismiss();
                // Missing ad, material or images still lead to the single home page, just without
                // ad info.
                if (adEntity == null || adEntity.getMaterial() == null || adEntity.getMaterial().getImageList() == null || adEntity.getMaterial().getImageList().isEmpty()) {
                    goSingleHomePage(null);
                    return;
                }
                // Navigation starts first, and then the first image is preloaded into Glide's
                // cache; a preload failure is only logged.
                goSingleHomePage(adEntity);
                try {
                    String imageUrl = adEntity.getMaterial().getImageList().get(0).getUrl();
                    GlideApp.with(Utils.getApp()).load(imageUrl).preloadOptions().preload();
                } catch (Exception e) {
                    LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // 移除加载进度条
                LoadingDialogUtils.dismiss();
                // A failed ad request still ends on the single home page.
                goSingleHomePage(null);
            }
        });
    }

    public static void goSingleHomePage(AdEntity singleHomeAdEntity) {
        SpouseSearchStation spouseSearchStation = Router.Singleton.createSpouseSearchStation();
        if(singleHomeAdEntity != null){
            spouseSearchStation.setAdsInfo(singleHomeAdEntity);
        }
        spouseSearchStation.setAnimal(7, 7).start(AppUtils.currentActivity());
        // Runs after the new page is started, closing the other activities except
        // SingleMainActivity.
        AppUtils.finishOtherActivities(SingleMainActivity.class);
    }

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        LogUtil.d("currentTime:{} lastClickTime:{} ---:{}", currentTime, lastClickTime, (currentTime - lastClickTime));
        // Example: last accepted click at 1000 ms. A click at 1500 is 500 ms later, below 800, so
        // it returns true and keeps 1000. A click at 1900 is 900 ms later, so it returns false and
        // records 1900. Rejected clicks never move the window.
        if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }
}

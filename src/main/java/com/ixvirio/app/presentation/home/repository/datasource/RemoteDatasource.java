/*
 * Exposes the home screen's remote calls by forwarding each one to HomeApi. These cover notices,
 * VIP checks, services, garden rewards, configuration, daily tasks, real-name and call checks,
 * sign-in status and global notices. Every method returns the matching HomeApi Observable without
 * changing it, so paths, parameters and parsing are set in HomeApi. The only state is the one
 * HomeApi reference set in the constructor.
 */
package com.ixvirio.app.presentation.home.repository.datasource;

import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.model.AssetInfoModel;
import com.ixvirio.app.model.DisTabModel;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.entity.DuobaoEntity;
import com.ixvirio.app.presentation.home.repository.entity.Entity_V1_Notice_Get;
import com.ixvirio.app.presentation.home.repository.entity.FlirtAssistantEntity;
import com.ixvirio.app.presentation.home.repository.entity.GardenRedEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServicesEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;

import rx.Observable;

public class RemoteDatasource extends BaseRemoteDatasource {

    /**
     * Final and assigned once in the constructor, so every call goes through the same HomeApi
     * instance.
     */
    private final HomeApi homeApi;

    public RemoteDatasource(HomeApi api) {
        // The api is given to BaseRemoteDatasource and also kept here with its HomeApi type for
        // the specific calls.
        super(api);
        homeApi = api;
    }

    public Observable<Entity_V1_Notice_Get> get_V1_Notice_Get() {
        return homeApi.get_V1_Notice_Get();
    }

    public Observable<VipEntity> checkVip() {
        return homeApi.checkVip();
    }

    public Observable<VipBannerEntity> checkVipBanner() {
        return homeApi.checkVipBanner();
    }

    public Observable<ServicesEntity> getServices() {
        return homeApi.getServices();
    }

    public Observable<ServicesEntity> getSettingServices() {
        return homeApi.getSettingServices();
    }

    public Observable<GardenRedEntity> getGardenRed() {
        return homeApi.getGardenRed();
    }

    /**
     * Returns the raw String result, as getClaimScore and getTreeGardenRed below also do.
     */
    public Observable<String> getGardenEnter() {
        return homeApi.getGardenEnter();
    }

    public Observable<String> getClaimScore() {
        return homeApi.getClaimScore();
    }

    public Observable<String> getTreeGardenRed() {
        return homeApi.getTreeGardenRed();
    }

    public Observable<HomeConfigModel> obtainConfig() {
        return homeApi.obtainConfig();
    }

    public Observable<DuobaoEntity> getDuoBaoConfig(String showType) {
        // showType is forwarded untouched; its allowed values are decided in HomeApi or on the
        // server.
        return homeApi.getDuoBaoConfig(showType);
    }

    public Observable<ServicesEntity> getSettingApplitionlistEnter() {
        // The public name differs from the HomeApi method it calls, getSettingApplitionlist, so
        // search by both names when tracing this call.
        return homeApi.getSettingApplitionlist();
    }

    public Observable<String> appStartUpInit() {
        // Start-up and daily-login calls take no arguments and return raw Strings; this class does
        // not link or order them.
        return homeApi.appStartUpInit();
    }

    public Observable<String> appTaskDailyLogin() {
        return homeApi.appTaskDailyLogin();
    }

    public Observable<FlirtAssistantEntity> getFlirtAssistantData(String key) {
        // The key is passed through without a null or empty check.
        return homeApi.getFlirtAssistantData(key);
    }

    public Observable<DisTabModel> getDisTab() {
        return homeApi.getDisTab();
    }

    public Observable<YiQiHaiBannerModel> getYiQiHaiBanner() {
        return homeApi.getYiQiHaiBanner();
    }

    public Observable<AssetInfoModel> getAssetInfo() {
        return homeApi.getAssetInfo();
    }

    public Observable<String> getExchangeTime() {
        return homeApi.getExchangeTime();
    }

    public Observable<String> getRealNameCheck() {
        return homeApi.getRealNameCheck();
    }

    public Observable<String> postRealNameReport(String cert_name, String cert_no) {
        // Both certificate values are forwarded in the same order, name first, then number;
        // swapping the arguments would send each under the other's meaning.
        return homeApi.postRealNameReport(cert_name, cert_no);
    }

    public Observable<String> postCallCheck(String call_type, long target_uid) {
        // target_uid stays a long all the way to HomeApi, so ids larger than the int range are not
        // cut short here.
        return homeApi.postCallCheck(call_type, target_uid);
    }

    public Observable<String> getWealData() {
        return homeApi.getWealData();
    }

    public Observable<Sign365StatusModel> get365SignStatus() {
        // The sign-in status arrives already parsed as Sign365StatusModel, unlike the String
        // results around it.
        return homeApi.get365SignStatus();
    }

    public Observable<MineLogicSettingConfigEntity> getMineLogicSettingConfig() {
        return homeApi.getMineLogicSettingConfig();
    }

    public Observable<HomeLogicSettingConfigEntity> getHomeLogicSettingConfig() {
        return homeApi.getHomeLogicSettingConfig();
    }

    /**
     * 获取活动状态
     */
    public Observable<String> getActiveStatus() {
        return homeApi.getActiveStatus();
    }

    /**
     * 检查新弹窗
     */
    public Observable<String> checkNewPopup() {
        return homeApi.checkNewPopup();
    }

    public Observable<GlobalNoticeEntity> getGlobalNotice() {
        return homeApi.getGlobalNotice();
    }

    public Observable<Void> globalNoticeReportRead() {
        // Returns a Void Observable, so callers can only learn whether the read report finished,
        // not any response body.
        return homeApi.globalNoticeReportRead();
    }

}

/*
 * Drives the home settings screen: it fetches VIP status, a VIP banner and the settings service
 * list through one HomeRepository, and it passes results to the attached HomeSettingsView. It
 * caches the VIP data, the service list and its next-update time in the per-user preferences
 * store. setHomeSettingView must run before checkVip, checkVipBanner, updateRedHitSum or onCreate,
 * because those call the view field directly. resume fetches services when the stored next-update
 * time allows it, then asks for the banner, which falls back to checkVip when the result is null.
 * The profile getters read straight from the current account's couple info.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;
import com.ixvirio.app.presentation.home.repository.entity.RedHitEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.repository.entity.ServicesEntity;
import com.ixvirio.app.presentation.home.view.HomeSettingsView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 首页设置项
 */
@PerFragment
public class HomeSettingsPresenterImpl implements HomeSettingsPresenter {

    /**
     * Set by setHomeSettingView; subscriber callbacks and onCreate call it without checking, so it
     * must be assigned first.
     */
    private HomeSettingsView mView;

    /**
     * Built here rather than injected; every network call in the class goes through this one
     * repository.
     */
    private HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));


    @Inject
    public HomeSettingsPresenterImpl(@Named("home_street_has_new_task") UseCase homeStreetHasNewTaskUseCase) {
    }


    @Override
    public void checkVip() {
        // The result arrives in the subscriber's onNext. The view is updated first, then the
        // entity is cached as JSON under key_vip_data so setHomeSettingView can show it on the
        // next attach.
        homeRepository.checkVip(new DefaultSubscriber<VipEntity>() {
            @Override
            public void onNext(VipEntity vipEntity) {
                super.onNext(vipEntity);
                mView.updateVipInfo(vipEntity);
                SPTools.getUserSP().put("key_vip_data", AppTools.getGson().toJson(vipEntity));

                // 如果不是 VIP 恢复到 手动同步模式
                if (!vipEntity.isVip()){
                    SPTools.getUserSP().put("key_couple_location_model", CoupleLocationModel.MANUAL.value);
                }
            }
        });
    }

    @Override
    public void checkVipBanner() {
        homeRepository.checkVipBanner(new DefaultSubscriber<VipBannerEntity>() {
            @Override
            public void onNext(VipBannerEntity vipBannerEntity) {
                super.onNext(vipBannerEntity);
                // A non-null banner goes to the view and the method ends there; no VIP refresh
                // happens on this path.
                if (vipBannerEntity != null) {
                    mView.updateVipBannerInfo(vipBannerEntity);
                } else {
                    //若vip_banner接口异常，降级为调用vip接口
                    checkVip();
                }
            }
        });
    }

    @Override
    public void setHomeSettingView(HomeSettingsView settingView) {
        mView = settingView;
        // Reads the JSON that checkVip cached, so the view shows the last known VIP state before
        // any network result arrives.
        VipEntity vipEntity = AppTools.getGson().fromJson(SPTools.getUserSP().getString("key_vip_data"), VipEntity.class);
        // mView is assigned even when the argument is null; only the immediate update is skipped.
        if (settingView != null) {
            settingView.updateVipInfo(vipEntity);
        }
    }

    @Override
    public void setBoolean(String key, boolean value) {
        // Writes to the same per-user store that updateRedHitSum reads moduleId flags from.
        SPTools.getUserSP().put(key, value);
    }

    /**
     * 获取宝贝头像
     * @return
     */
    @Override
    public String getLoverAvatar() {
        return AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
    }

    /**
     * 获取用户头像
     * @return
     */
    @Override
    public String getAvatar() {
        return AccountManager.getAccount().getCoupleInfo().getAvatar();
    }

    /**
     * 获取用户昵称
     * @return
     */
    @Override
    public String getNickName() {
        return AccountManager.getAccount().getCoupleInfo().getNickname();
    }

    /**
     * 获取用户名
     * @return
     */
    @Override
    public String getUserName() {
        return AccountManager.getAccount().getUsername();
    }

    @Override
    public String getLoverUsername() {
        return AccountManager.getAccount().getCoupleInfo().getLoverUsername();
    }

    @Override
    public Boolean isCoupleUsername() {
        // Any positive stored value counts as true; zero or a negative value gives false.
        return AccountManager.getAccount().getCoupleInfo().getIsCoupleUsername() > 0;
    }

    /**
     * 更新红点
     *
     * @param serviceEntities
     * @param hasNew
     */
    @Override
    public void updateRedHitSum(List<ServiceEntity> serviceEntities, boolean hasNew) {
        LogUtil.d("红点是否展示={}", hasNew);
        int count = 0;
        // automatic_startup is read from the app-wide store, not the per-user one.
        boolean show = SPTools.getAppSP().getBoolean("automatic_startup");
        LogUtil.d("红点自启动={}", show);
        //代表自动展示
        show = !show || hasNew;
        if (serviceEntities != null && !serviceEntities.isEmpty()) {
            LogUtil.e("show garden list = {}", serviceEntities.toString());
            for (ServiceEntity serviceEntity : serviceEntities) {
                if (serviceEntity.getRedHitEntity() != null) {
                    RedHitEntity redHitEntity = serviceEntity.getRedHitEntity();
                    LogUtil.d("红点信息={}", redHitEntity);
                    // A module counts as unread while the boolean stored under its moduleId in the
                    // user store is false.
                    if (!SPTools.getUserSP().getBoolean(redHitEntity.getModuleId())) {
                        LogUtil.d("红点信息展示={}", redHitEntity);
                        // Only style 1 adds to the count; other styles just force show on. The
                        // value must parse as a decimal int: unread entries with values "2" and
                        // "3" give a count of 5.
                        if (redHitEntity.getStyle() == 1) {
                            count += Integer.valueOf(redHitEntity.getValue());
                        }
                        show = true;
                    }
                }
            }
        }
        // Also reached for a null or empty list, in which case it sends count 0 and show as the
        // flags left it.
        mView.updateRedHitSumCount(count, show);
    }

    @Override
    public void onCreate() {
        // hasLover true means the user is paired, so the single view is shown only when there is
        // no lover.
        boolean single = AccountManager.getAccount().getCoupleInfo().hasLover();
        mView.showSingleView(!single);
    }

    @Override
    public void resume() {
        // Not forced, so the stored next-update time decides whether the list is fetched.
        getServices(false);
        checkVipBanner();
    }

    /**
     * 获取设置列表
     *
     * @param forceUpdateNow
     */
    @Override
    public void getServices(boolean forceUpdateNow) {
        long updateTs = SPTools.getUserSP().getLong("home_service_next_update_ts", 0L);
        long curTs = TimeTools.getAdjustCurrentSeconds();
        LogUtil.d("updateTs = {} curTs = {}", updateTs, curTs);
        // Requests when forced, or when the adjusted current seconds pass the stored next-update
        // time from the server. With a stored 1000, a time of 999 skips and 1001 fetches. The default of 0
        // lets the first call fetch.
        if (forceUpdateNow || curTs > SPTools.getUserSP().getLong("home_setting_next_update_ts", 0L)) {
            homeRepository.getSettingServices(new DefaultSubscriber<ServicesEntity>() {
                @Override
                public void onNext(ServicesEntity servicesEntity) {
                    // The server's next-update time is stored first, so later non-forced calls
                    // skip the fetch until that time has passed.
                    SPTools.getUserSP().put("home_setting_next_update_ts", servicesEntity.getNextUpdateTs());
                    if (servicesEntity.getServiceList() != null && !servicesEntity.getServiceList().isEmpty()) {
                        SPTools.getUserSP().put("home_setting_list", AppTools.getGson().toJson(servicesEntity.getServiceList()));
                    } else {
                        // A null or empty list removes the cached entry instead of storing an
                        // empty array.
                        SPTools.getUserSP().remove("home_setting_list");
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}

/*
 * Supplies the home screen's couple information and its alarm and sleep requests to the domain
 * layer. Couple info comes from either the cloud store or the disc store of
 * HomeMainDataStoreFactory. The choice depends on comparing the current adjusted time with a
 * next-update timestamp kept in UserConfigRepository, and each emitted entity is mapped to
 * HomeMainCoupleInfo. Alarm and sleep requests always go to the cloud store, whose Observable is
 * returned unchanged. The config repositories are injected into fields after construction and must
 * be set before getCoupleInfo runs.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.mapper.home.main.HomeMainCoupleInfoEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.home.main.HomeMainDataStoreFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;
import com.ixvirio.app.domain.repository.HomeMainRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 首页主模块, 数据接口实现
 */
@PerActivity
public class HomeMainDataRepository implements HomeMainRepository {
    /**
     * 首页应用数据存储工厂
     */
    private final HomeMainDataStoreFactory mHomeMainDataStoreFactory;
    /**
     * 首页主模块, 情侣信息实体类数据转换map映射类
     */
    private final HomeMainCoupleInfoEntityDataMapper mHomeMainCoupleInfoEntityDataMapper;

    /**
     * 用户配置接口
     */
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    /**
     * App配置接口
     */
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;


    /**
     * 首页主模块, 数据接口
     *
     * @param homeMainDataStoreFactory               主数据提供工厂
     * @param homeMainCoupleInfoEntityDataMapper     情侣信息的转换映射类
     */
    @Inject
    public HomeMainDataRepository(HomeMainDataStoreFactory homeMainDataStoreFactory,
                                  HomeMainCoupleInfoEntityDataMapper homeMainCoupleInfoEntityDataMapper) {
        this.mHomeMainDataStoreFactory              = homeMainDataStoreFactory;
        this.mHomeMainCoupleInfoEntityDataMapper    = homeMainCoupleInfoEntityDataMapper;
    }

    @Override
    public Observable<HomeMainCoupleInfo> getCoupleInfo(boolean forceReturn) {
        // A missing key reads as 0. That makes the cloud branch win for any positive current time
        // and marks the first run, which the branch below detects.
        long updateTime = mUserConfigRepository.getLong("home_main_couple_info_next_update_ts", 0L);
        long currentTime = TimeTools.getAdjustCurrentSeconds();
        LogUtil.d("updateTime:{} currentTime:{} forceReturn = {}", updateTime, currentTime, forceReturn);
        if(currentTime > updateTime || forceReturn) {
            // Only a stored 0 is replaced. For example, at current 1000 with stored 0 this writes
            // 1060 and reads the cloud. A call at 1030 without force then goes to disc. A call at
            // 1061 goes to the cloud again, and because the stored value is 1060 rather than 0, it
            // writes nothing.
            if(0 == updateTime){
                mUserConfigRepository.setLong("home_main_couple_info_next_update_ts", currentTime + 60);
            }
            return mHomeMainDataStoreFactory.creakCloudStore().getCoupleInfo()
                    .map(mHomeMainCoupleInfoEntityDataMapper::transform);
        } else {
            return mHomeMainDataStoreFactory.creakDiscStore().getCoupleInfo()
                    .map(mHomeMainCoupleInfoEntityDataMapper::transform);
        }
    }

    @Override
    public Observable<Boolean> sendAlarm() {
        return mHomeMainDataStoreFactory.creakCloudStore().sendAlarm();
    }

    @Override
    public Observable<Boolean> goToSleep() {
        return mHomeMainDataStoreFactory.creakCloudStore().goToSleep();
    }

    /**
     * This home's data stores hold no app markers: the street's modules and marks come with the
     * street (HomeStreetRepository.homeStreet), so nothing is emitted here.
     */
    @Override
    public Observable<List<BaseData>> getAppMarkers(boolean forceReturn) {
        return Observable.empty();
    }
}

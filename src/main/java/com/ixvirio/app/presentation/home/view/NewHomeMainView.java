/*
 * Contract for the main home screen. A presenter pushes couple level, points and couple info,
 * track and reply updates, weather, news, lessons, ads, home config, notices, sign-in and active
 * status, and home settings through these callbacks. The alarm and finish-sleep actions each
 * report start, success and error through separate callbacks. Three methods run the other way: the
 * presenter pulls an Activity and the location-permission state from the screen, and asks the
 * screen to request that permission. Loading callbacks come from LoadDataView.
 */
package com.ixvirio.app.presentation.home.view;

import android.app.Activity;

import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeNewsData;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;

import java.util.List;

public interface NewHomeMainView extends LoadDataView {
    /*初始化 倒计还有 纪念日 恋爱天数 30天恋爱计划*/
    void setCoupleLevelData(MainCoupleLevelEntity mainCoupleLevelEntity);

    /*设置情侣互动积分*/
    void setPointInfo(HomeCouplesPointModel homeCouplesPointModel);

    void setDynamicMessageData(HomeDynamicModel homeDynamicModel, long trackId, long replyId);

    /*刷新主页动态消息列表*/
    void setAddReply(long trackId, ReplyModel replyModel);

    /*获取到情侣信息和情侣关系*/
    void onGetCoupleInfo(HomeMainCoupleInfoModel homeMainCoupleInfoModel);


    void showGardenRed(boolean show);

    void show365SignStatus(Sign365StatusModel sign365Status);

    void closeLoad();



    /**
     * The alarm success and error callbacks carry an isMessage flag, which the matching callbacks
     * in NewHomeMeView lack.
     */
    void onSendAlarmSuccess(boolean isMessage);

    void onSendAlarmStart();

    void onSendAlarmError(boolean isMessage);

    void deleteTrackReply(long trackId, long replyId);

    void deleteTrack(long trackId);

    void setLessonInfo(CollegeDataMusicModel collegeDataMusicModels);

    void setMyNews(HomeDynamicModel homeDynamicModel);

    void setHomeNewData(HomeNewsData homeNewsData);

    void renderWeatherAndLocation(WeatherData weatherData);


    void setHomeDynicList(List<HomeDynamicModel.TrackList> tracksInfo);

    void onHomeGameClick(String url);


    void shoeHomeConfig(HomeConfigModel homeConfigModel);

    void setADData(HomeAdModel homeAdModel);

    void setADLoadData(FeedSdkAdEntity feedSdkAdEntity);

    /**
     * This is a query rather than a callback: the presenter pulls an Activity from the screen
     * instead of pushing data to it.
     */
    Activity getAdActivity();

    void setVisibilityDynamiclayout();

    /**
     * Pairs with requestLocationPermission: a presenter can check first and request only when this
     * returns false.
     */
    boolean checkLocationPermission();

    void requestLocationPermission();

    void showGlobalEntity(GlobalNoticeEntity globalNoticeEntity);

    void onFinishSleepSuccess();

    void onFinishSleepError();

    void onFinishSleepStart();

    void updateActiveNum(int progress, int barWidth);

    void showActiveStatus(int status);

    void showTask();

    void showShareDialog(String url);

    void renderInfo();

    /**
     * Receives the whole HomeLogicSettingConfigEntity, whose lists can be null when their JSON
     * keys are absent, so the screen must check each list before using it.
     */
    void showHomeSetting(HomeLogicSettingConfigEntity settingConfigEntity);
}

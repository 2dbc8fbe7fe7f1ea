/*
 * Declares the main home-screen presenter contract, which takes its view through an explicit
 * setView instead of HasView. Its operations cover couple information and photos, news and hotspot
 * feeds, tracks with their replies and deletions, sleep and alarm actions, configuration and
 * red-dot checks, and ad loading, the only call that needs an Activity. Only isSingle and
 * getStatusMessage return a value. Ids differ in width: trackId and commentId are long, while
 * reviewId, replyId and the thumbId of deleteTrack are int.
 */
package com.ixvirio.app.presentation.home.presenter;

import android.app.Activity;

import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;

public interface NewHomeMainPresenter extends Presenter {
    void setView(NewHomeMainView homeMainView);

    //拉取情侣信息
    void getCoupleInfo(boolean isHideLove);

    //获取全球热点
    void getGlobalNotice();

    //获取我的动态
    void getDynamicList();

    void sendAlarm();

    //获取默认的情侣图片
    void getDefaultCouplePhoto();

    //获取局部热点
    void getHomeNewData(long loveDays, long coupleId, boolean isLocalNotice);

    //获取新闻
    void getHomeNewsData(long day, long nextDay, long provinceId, long cityId);

    //任务得币
    void getTaskScore();

    //获取动态列表
    void getMyNews(long thumbId);

    //新增评论
    void addReply(long trackId, int reviewId, int replyId, String content);

    //删除动态
    void deleteTrack(long trackId, int thumbId, int type);

    //删除评论
    void deleteTrackReply(long commentId, long trackId);

    void goToSleep();

    void sendSleepAwake();

    void get365SignStatus();

    void getHomePointNewData();

    void getUserMainInfo();

    void uploadCouplePhoto(String photoPath);

    void uploadSharePhoto(String photoPath);

    void getHomeSettingConfig();

    void getHomeGamePath();

    void getForumUserInfo();

    void getActiveStatus();

    void getGardenRed();

    void checkLoverVersion();

    void checkNewPopup();

    void initLoadAD(Activity activity);

    void getCoupleCollegeInfo(long userId);

    void getCoupleLevel();

    boolean isSingle();

    void create();

    void obtainConfig();

    StatusMessage getStatusMessage();
}

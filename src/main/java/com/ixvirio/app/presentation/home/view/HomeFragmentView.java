/*
 * Declares the callbacks a home screen implements so that results can be pushed to it: user and
 * couple info to render, a start/success/error trio for sending an alarm, success/error for
 * changing the couple photo, a start/success/error trio for sleeping, a refreshed street list and
 * a mark count.
 */
package com.ixvirio.app.presentation.home.view;

import android.content.Context;

import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.model.UserModel;

import java.util.List;

public interface HomeFragmentView {

    /**
     * 渲染页面基本数据信息
     *
     * @param usermodel 用户信息对象
     */
    void renderInfo(UserModel usermodel);

    /**
     * 获取情侣信息成功
     */
    void onGetCoupleInfo(HomeMainCoupleInfoModel homeMainCoupleInfoModel);

    /**
     * get current context
     */
    Context getContext();

    /**
     * 发送闹钟成功 前端做动画
     */
    void onSendAlarmStart();

    /**
     * 闹醒成功前端操作
     */
    void onSendAlarmSuccess();

    /**
     * 闹醒错误状态
     */
    void onSendAlarmError();

    void changeCouplePhotoSuccess(String url);

    void changeCouplePhotoError();

    void sleepStart();

    /**
     * Unlike HomeMainView's sleepSuccess, this success callback receives the resulting street
     * model.
     */
    void sleepSuccess(HomeStreetModel homeStreetModel);

    void sleepError();

    void refresh(List<HomeStreetModel> models);

    void updateMarkSumCount(int markSum,boolean isForum);

}

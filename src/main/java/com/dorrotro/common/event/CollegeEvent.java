package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 学院相关的推送事件
 */
public interface CollegeEvent extends IEvent {

    /**
     * 动态更新推送
     */
    void onPushDynamic(Object pushMessage);


    /**
     * 学习状态更改
     */
    void onPushLearnStatius(Object pushMessage);


}

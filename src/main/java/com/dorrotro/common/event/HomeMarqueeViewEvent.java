package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 在线CP
 */
public interface HomeMarqueeViewEvent extends IEvent {

    /**
     * CP在线状态变动
     */
    void onCoupleGameOnline(Object pushMessage);


    /**
     * 收到 开始学习/停止学习 消息推送
     */
    void onPushCollegeLearnPlay(Object pushMessage);

}

package com.dorrotro.common.event;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.lib.eventbus.IEvent;

/**
 * 文件描述：控制赠予礼物的动画事件
 */
public interface SocialPushEvent extends IEvent {
    /**
     * 接收到任务奖励推送
     */
    void onTaskReward(SocialPushEntity model);

    /**
     * 接收到礼物类的推送
     */
    void onGoldGive(SocialGoldGivePushEntity entity, long receiveTm);
}

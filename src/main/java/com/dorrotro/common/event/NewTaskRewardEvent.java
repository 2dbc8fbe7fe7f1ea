/*
 * Declares two push callbacks, one taking a SocialPushEntity for a task reward and one taking a
 * SocialGoldGivePushEntity for a gold gift.
 */
package com.dorrotro.common.event;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.lib.eventbus.IEvent;

/**
 * 新任务奖励与赠送金币的推送事件
 */

public interface NewTaskRewardEvent extends IEvent {

    void onNewTaskReward(SocialPushEntity pushEntity);

    void onNewGiveGold(SocialGoldGivePushEntity pushEntity);
}

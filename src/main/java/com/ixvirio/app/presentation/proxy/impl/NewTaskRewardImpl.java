/*
 * Relays pushed task rewards and gold gifts to SocialPushEvent receivers through
 * EventBus.postMain. Gold gifts also carry the current time in milliseconds, taken when the event
 * is relayed.
 */
package com.ixvirio.app.presentation.proxy.impl;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.common.event.NewTaskRewardEvent;
import com.dorrotro.common.event.SocialPushEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.TimeUtils;

public class NewTaskRewardImpl implements NewTaskRewardEvent {

    @Override
    public void onNewTaskReward(SocialPushEntity entity) {
        EventBus.postMain(SocialPushEvent.class).onTaskReward(entity);
    }

    @Override
    public void onNewGiveGold(SocialGoldGivePushEntity entity) {
        EventBus.postMain(SocialPushEvent.class).onGoldGive(entity, TimeUtils.getNowMills());
    }
}

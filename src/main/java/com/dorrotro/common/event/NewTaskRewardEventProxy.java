/*
 * Fans the new-user task reward and gold-giving pushes out to listeners: the proxy itself
 * implements NewTaskRewardEvent, so a caller invokes it like a single listener, and each method
 * wraps the call for every entry of the inherited registers map in a Runnable handed to Util.post.
 */
package com.dorrotro.common.event;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * 新人任务领取奖励事件代理
 */
public class NewTaskRewardEventProxy extends EventProxy<NewTaskRewardEvent> implements NewTaskRewardEvent {

    /**
     * 新人任务领取奖励推送
     */
    @Override
    public void onNewTaskReward(final SocialPushEntity entity) {
        // With a null registers map nothing is posted and the entity is dropped.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // isRegister() is read when the runnable runs, not when it is posted, so a
                        // listener whose flag clears in between gets nothing.
                        if (register.isRegister()) {
                            ((NewTaskRewardEvent) register.getEvent()).onNewTaskReward(entity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 新人任务的赠予金币动画
     */
    @Override
    public void onNewGiveGold(final SocialGoldGivePushEntity entity) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((NewTaskRewardEvent) register.getEvent()).onNewGiveGold(entity);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}

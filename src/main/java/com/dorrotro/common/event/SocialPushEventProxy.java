/*
 * Fans task-reward and gold-gift pushes out to SocialPushEvent listeners: each method visits the
 * inherited registers map, skips everything when it is null, and posts one Runnable per listener
 * through Util.post with the inherited isPostMainThread flag.
 */
package com.dorrotro.common.event;

import com.dorrotro.common.entity.SocialGoldGivePushEntity;
import com.dorrotro.common.entity.SocialPushEntity;
import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class SocialPushEventProxy extends EventProxy<SocialPushEvent> implements SocialPushEvent {

    @Override
    public void onTaskReward(final SocialPushEntity model) {
        if (registers != null) {
            // With the raw Register type getEvent() loses its type argument, so the call below
            // needs a cast and relies on every registered event implementing SocialPushEvent.
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((SocialPushEvent) register.getEvent()).onTaskReward(model);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 接收到赠送金币的推送
     */
    @Override
    public void onGoldGive(final SocialGoldGivePushEntity entity, final long receiveTm) {
        if (registers != null) {
            // Typing the register as Register<SocialPushEvent> lets getEvent() be called without a
            // cast; receiveTm is passed through unchanged.
            for (final Register<SocialPushEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().onGoldGive(entity, receiveTm);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}

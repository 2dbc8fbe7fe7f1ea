/*
 * Relays onMessagePush to every registered PushMessageEvent listener, posting one Runnable per
 * entry of the inherited registers map through Util.post and doing nothing when that map is null.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * 消息推送事件代理类
 */
public class PushMessageEventProxy extends EventProxy<PushMessageEvent> implements PushMessageEvent {
    /**
     * 接收到消息推送
     *
     * @param message 推送来的实体类
     */
    @Override
    public void onMessagePush(final Object message) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The message reaches a listener only if its registration flag still holds
                        // when the runnable runs.
                        if (register.isRegister()) {
                            ((PushMessageEvent) register.getEvent()).onMessagePush(message);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}

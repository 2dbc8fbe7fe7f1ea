/*
 * Relays the five message and notification callbacks of SocialPushMessageEvent to every registered
 * listener. The proxy implements the interface itself, so a caller invokes it like a single
 * listener; each method walks the inherited registers map, returns without posting when it is
 * null, and hands Util.post one Runnable per listener along with the inherited isPostMainThread
 * flag. All arguments are captured as they are at call time and delivered unchanged.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

/**
 * 消息通知事件代理类
 */
public class SocialPushMessageEventProxy extends EventProxy<SocialPushMessageEvent> implements SocialPushMessageEvent {
    /**
     * 消息推送
     *
     * @param message message
     */
    @Override
    public void onMessagePush(final Object message, final String jumpUri) {
        // The two onMessagePush overloads differ only in the second argument, and the overload is
        // chosen at compile time by static type, so a String held in an Object variable lands in
        // the contactsModel variant.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Registration is checked when the runnable runs rather than when it is
                        // posted, so a listener whose flag clears in between is skipped.
                        if (register.isRegister()) {
                            ((SocialPushMessageEvent) register.getEvent()).onMessagePush(message, jumpUri);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 推送来信息
     *
     * @param message message
     */
    @Override
    public void onMessagePush(final Object message, final Object contactsModel) {
        // Same dispatch as the jumpUri overload, forwarding contactsModel in its place.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((SocialPushMessageEvent) register.getEvent()).onMessagePush(message, contactsModel);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 接收到其他类型的消息推送
     *
     * @param message message
     */
    @Override
    public void onNotificationPush(final Object message) {
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The cast below relies on every registered event implementing
                        // SocialPushMessageEvent.
                        if (register.isRegister()) {
                            ((SocialPushMessageEvent) register.getEvent()).onNotificationPush(message);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 接收到其他类型聊天界面的消息推送
     *
     * @param message     message
     * @param chatMessage chatMessage
     * @param userName    userName
     * @param avatar      avatar
     * @param jumpUri     jumpUri
     */
    @Override
    public void onNotificationPush(final Object message, final Object chatMessage, final String userName, final String avatar, final String jumpUri) {
        if (registers != null) {
            // The typed Register<SocialPushMessageEvent> lets getEvent() be called without the
            // cast the other methods need; all five arguments reach each listener in the same
            // order.
            for (final Register<SocialPushMessageEvent> register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            register.getEvent().onNotificationPush(message, chatMessage, userName, avatar, jumpUri);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }

    /**
     * 清除对应用户id的推送
     *
     * @param uid uid
     */
    @Override
    public void onNotificationClear(final long uid) {
        // uid is a primitive long, so each runnable holds its own copy of the value from call
        // time.
        if (registers != null) {
            for (final Register register : registers.values()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (register.isRegister()) {
                            ((SocialPushMessageEvent) register.getEvent()).onNotificationClear(uid);
                        }
                    }
                };
                Util.post(register.getEvent(), isPostMainThread, runnable);
            }
        }
    }
}

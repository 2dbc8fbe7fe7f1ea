package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 消息通知类的事件
 */
public interface SocialPushMessageEvent extends IEvent {
    /**
     * 消息推送
     *
     * @param message message
     */
    void onMessagePush(Object message, String jumpUri);

    /**
     * 消息推送
     *
     * @param message message
     */
    void onMessagePush(Object message, Object contactsModel);

    /**
     * 接收到其他类型的消息推送
     *
     * @param message message
     */
    void onNotificationPush(Object message);

    /**
     * 接收到其他类型聊天界面的消息推送
     *
     * @param message     message
     * @param chatMessage chatMessage
     * @param userName    userName
     * @param avatar      avatar
     * @param jumpUri     jumpUri
     */
    void onNotificationPush(Object message, Object chatMessage, String userName, String avatar, String jumpUri);

    /**
     * 清除对应用户id的推送
     *
     * @param uid uid
     */
    void onNotificationClear(long uid);
}

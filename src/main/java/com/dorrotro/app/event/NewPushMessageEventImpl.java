/*
 * Turns social push callbacks into local chat notifications and read-receipt events. A chat
 * message becomes a notification whose text depends on message type and unread count. It is posted
 * only when the user is not already viewing that chat group, and it is muted at night. Each sender
 * gets a notification id kept in an in-memory map, so clearing a sender's notifications cancels
 * the same id. Read-sequence commands are forwarded to SendMsgEvent subscribers on the main
 * thread.
 */
package com.dorrotro.app.event;

import android.text.TextUtils;

import com.dorrotro.app.R;
import com.dorrotro.common.entity.MsgReadEntity;
import com.dorrotro.common.event.SocialPushMessageEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.data.net.nchat.entity.MsgV2;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.social.chat.event.SendMsgEvent;
import com.ixvirio.app.social.chat.manager.ProcessChatPushMsg;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NewPushMessageEventImpl implements SocialPushMessageEvent {
    /**
     * Maps a sender uid to its notification id. The map lives only as long as this object, so ids
     * are handed out again after it is recreated.
     */
    private final Map<Long, Integer> groupNotifyIdMap = new HashMap<>();

    @Override
    public void onNotificationPush(Object customObject) {

    }

    @Override
    public void onMessagePush(Object customObject, Object contactsModelObject) {

    }

    @Override
    public void onNotificationPush(Object customObject, Object chatMessageObject, String userName, String avatar, String jumpUri) {
        LogUtil.v("onCustomNotificationPush, username {}, jumpUri {}", userName, jumpUri);
        if (chatMessageObject instanceof WCMessageObject) {
            onCustomNotificationPush((WCMessageObject) chatMessageObject, userName, avatar, jumpUri);
        }
        else {
            LogUtil.e("onCustomNotificationPush {} {}", customObject, chatMessageObject);
        }
    }

    @Override
    public void onNotificationClear(long sendUid) {
        // Cancellation goes through the same id lookup. A sender who was never notified is given a
        // fresh id here, and that id is cancelled.
        int notificationId = getNotifyId(sendUid);
        NotificationTools.cancel(notificationId);
    }

    @Override
    public void onMessagePush(Object customObject, String cmd) {
        LogUtil.v("onMessagePush");
        MsgV2 logicMsg = (MsgV2) customObject;
        onCustomMessagePush(logicMsg, cmd);
    }

    private void onCustomMessagePush(MsgV2 logicMsg, String cmd) {
        LogUtil.e("onCustomMessagePush {} {}", cmd,logicMsg == null ? "null": logicMsg.getContent());
        switch (cmd) {
            // For a read_seq command the content is parsed into MsgReadEntity and posted on the
            // main thread; every other command is ignored.
            case "/logic/im/read_seq":
                MsgReadEntity entity = AppTools.getGson().fromJson(logicMsg.getContent(), MsgReadEntity.class);
                EventBus.postMain(SendMsgEvent.class).sendMsgReadState(entity);
                break;
            default:
                break;
        }
    }

    /**
     * 处理自定义的本地通知
     *
     * @param chatMessage push data
     */
    private void onCustomNotificationPush(WCMessageObject chatMessage, String userName,
                                          String avatar, String jumpUri) {
        LogUtil.d("chatMessage:{} userName:{} avatar:{}", chatMessage, userName, avatar);
        if (chatMessage == null) {
            return;
        }
        String content;
        // The unread count for this sender is read from the chat database and used for both the
        // text prefix and the notification count.
        int unreadMsg = ProcessChatPushMsg.getUnreadMsg(chatMessage.getSendUid(), ((Ixvirio) Utils.getApp()).getComponent().databaseFactory());
        LogUtil.d("wcchat 未读消息个数：{}", unreadMsg);
        if (!TextUtils.isEmpty(userName)) {
            // Type 1 shows the sender name with the text content. Types 2, 3, 4 and 7 use the
            // image, voice, sticker and recall string resources. Any other type, or a missing user
            // name, falls back to the generic new-message text.
            switch (chatMessage.getMsgType()) {
                case 1:
                    content = userName + "：" + chatMessage.getContent();
                    break;
                case 2:
                    content = Utils.getApp().getString(R.string.image_push, userName);
                    break;
                case 3:
                    content = Utils.getApp().getString(R.string.voice_push, userName);
                    break;
                case 4:
                    content = Utils.getApp().getString(R.string.sticker_push, userName);
                    break;
                case 7:
                    content = Utils.getApp().getString(R.string.recall, userName);
                    break;
                default:
                    content = Utils.getApp().getString(R.string.new_msg_push);
                    break;
            }
        } else {
            content = Utils.getApp().getString(R.string.new_msg_push);
        }
        // A notification is posted when the app is in the background, or when it is in the
        // foreground with a different group open. With the app in the foreground and the same
        // group open, nothing is posted.
        if (!AppUtils.isAppForeground() || !chatMessage.getGroupId().equals(ProcessChatPushMsg.currentGroupId)) {
            // The count is prefixed only when the sender has more than one unread message. For
            // example, an unread count of 3 wraps the text with the count string, while a count of
            // 1 leaves it plain.
            if (unreadMsg > 1) {
                content = Utils.getApp().getString(R.string.new_msg_with_count_detail_push, unreadMsg, content);
            }
            LogUtil.d("avatar:{}", avatar);
            LogUtil.d("content:{}", content);
            NotificationTools.Notice.Builder builder = new NotificationTools.Notice.Builder()
                    .setTitle(Utils.getApp().getString(R.string.new_message))
                    .setContent(content)
                    .setNotifyId(getNotifyId(chatMessage.getSendUid()));
            // Sound and vibration follow the user settings, and both default to on when the
            // setting is unset.
            builder.setSound(UserConfig.getBoolean("setting_sound", true))
                    .setVibration(UserConfig.getBoolean("setting_vibrate", true));
            builder.setAvatar(avatar);
            builder.setCount(unreadMsg);
            onCustomNotificationPush(builder, chatMessage, jumpUri);
        }
    }

    private void onCustomNotificationPush(NotificationTools.Notice.Builder builder, WCMessageObject logicMsg, String jumpUri) {
        // Muting applies only while sound is enabled. It uses the device's local hour: 23 or 7 is
        // muted, while 8 and 21 are not.
        if (UserConfig.getBoolean("setting_sound", true)) {
            //22点至8点 设置静音通知
            Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            if (hourOfDay < 8 || hourOfDay >= 22) {
                builder.setMute(true);
            }
        }
        NotificationTools.notify(builder.build(), jumpUri);
    }

    /**
     * 获取Notification的通知Id，用于区分消息所属
     *
     * @param sendUid 发送者 uid
     * @return Notify Id
     */
    private int getNotifyId(long sendUid) {
        // An id is derived once per sender and reused after that. For uid 4005 the base is 5, and
        // uid 2000 gives 0, which becomes 2000. If another sender already holds the id, 2000 is
        // added until a free value is found, so 5 becomes 2005, then 4005. A negative uid yields a
        // negative remainder, since Java's % keeps the sign.
        Integer id = groupNotifyIdMap.get(sendUid);
        if (id == null) {
            id = (int) (sendUid % 2000);
            if (id == 0) {
                id = 2000;
            }
            while (groupNotifyIdMap.containsValue(id)) {
                id += 2000;
            }
            groupNotifyIdMap.put(sendUid, id);
        }
        return id;
    }
}

/*
 * Keeps the app icon badge in step with notifications and unread counts. Nothing is applied while
 * the privacy_protocol_show flag is true; the flag defaults to true, so an unset flag also blocks
 * badges.
 */
package com.dorrotro.app.event;

import android.app.Notification;

import com.dorrotro.common.event.BadgerUpdateEvent;
import com.dorrotro.common.tools.BadgerTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;

public final class BadgerUpdateEventImpl implements BadgerUpdateEvent {

    /**
     * Notification id 10003 is ignored entirely. For others, the notification's count is applied,
     * and on a ROM named miui the notification is then posted through realNotify.
     */
    @Override
    public void onNotification(int notifyId, Notification notification) {
        LogUtil.d("onNotification notifyId:{} notification:{}", notifyId, notification);
        if(notifyId == 10003){
            return;
        }
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            BadgerTools.applyCount(notification);
            if("miui".equals(RomUtils.getRom().getRomName())) {
                NotificationTools.realNotify(notifyId, notification);
            }
        }
    }

    /**
     * Any count of zero or below clears the badge; for example, -1 calls removeCount, while 3
     * calls applyCount(3).
     */
    @Override
    public void onCountUpdate(int badgeCount) {
        LogUtil.d("onCountUpdate:{}", badgeCount);
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            if (badgeCount <= 0) {
                BadgerTools.removeCount();
            } else {
                BadgerTools.applyCount(badgeCount);
            }
        }
    }
}

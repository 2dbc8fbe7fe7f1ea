/*
 * Maps group ids to Android notification ids so that each group reuses one notification id, and
 * cancels notifications through the system NotificationManager. getGroupNotifyId hands out a new
 * id from a shared counter the first time a group is seen and records it.
 * clearAllGroupNotification later walks that same map to cancel each recorded id.
 * clearNotifications ignores the map and cancels all of the app's notifications.
 */
package com.ixvirio.app.utils.extras;

import android.app.NotificationManager;
import android.content.Context;
import androidx.collection.LongSparseArray;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtils {

    // 记录了groupId -> notificationId的对应关系，方便发通知/消除通知。
    private static LongSparseArray<Integer> groupToNotifyIdMap = new LongSparseArray<Integer>();
    // 定义一个global的notifyid，用来分发给没有记录的groupId。
    // 对于没有notifyid被分配的groupId，分配一个id，记录在sparsearray中
    private static AtomicInteger GroupNotifyId = new AtomicInteger(2000);

    /**
     * 根据GroupId取GroupNotify
     */
    public static int getGroupNotifyId(long groupId) {
        Integer notifyId = groupToNotifyIdMap.get(groupId);
        if (notifyId == null) {
            // 这个groupId还没有分配过notifyid，分配一个
            notifyId = GroupNotifyId.incrementAndGet();
            groupToNotifyIdMap.put(groupId, notifyId);
        }
        return notifyId;
    }

    public static void clearAllGroupNotification(Context context) {
        for (int i = 0; i < groupToNotifyIdMap.size(); i++) {
            // The map is not cleared here, so groups keep their ids after their notifications are
            // cancelled.
            Integer notifyId = groupToNotifyIdMap.get(groupToNotifyIdMap.keyAt(i));
            if (notifyId != null) {
                cancel(context, notifyId);
            }
        }
    }

    /**
     * 取消指定ID 通知消息
     */
    public static void cancel(Context context, int id) {
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNM.cancel(id);
    }

    /**
     * 取消所有通知
     */
    public static void clearNotifications(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) mNotificationManager.cancelAll();
    }
}

/*
 * Keeps a launcher icon badge count in the app's SharedPreferences and mirrors it to the launcher
 * through ShortcutBadger. The stored count is the base for the increment variants. removeCount
 * clears both the stored value and the badge shown.
 */
package com.dorrotro.common.tools;

import android.app.Notification;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.RomUtils;
import com.dorrotro.lib.utils.Utils;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 角标管理
 *
 */
public final class BadgerTools {
    private static final String BADGE_COUNT_KEY = "badger_count_key";

    /**
     * Throws even when reached by reflection, so no instance can exist.
     */
    private BadgerTools() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判斷是否支持角標
     *
     * @return boolean
     */
    public static boolean isBadgeCounterSupported() {
        return ShortcutBadger.isBadgeCounterSupported(Utils.getApp());
    }

    public static void applyCount(Notification notification, int count) {
        LogUtil.d("applyCount {} {}", count, notification);
        // A count of zero or less clears the badge instead of being stored.
        if (count > 0) {
            // The count is stored before it is shown. On the ROM that needs a notification, a null
            // notification leaves the count stored but not displayed.
            SPTools.getAppSP().put(BADGE_COUNT_KEY, count);
            // MIUI 的角标需要挂在通知上
            if (!"miui".equals(RomUtils.getRom().getRomName())) {
                ShortcutBadger.applyCount(Utils.getApp(), count);
            } else if (notification != null) {
                ShortcutBadger.applyNotification(Utils.getApp(), notification, count);
            }

        } else {
            removeCount();
        }
    }

    public static void applyCount(Notification notification) {
        LogUtil.d("applyCount {}", notification);
        // Increments the stored count; for example, 3 stored gives 4 applied.
        applyCount(notification, badgerCount() + 1);
    }

    public static void applyCount(int count) {
        LogUtil.d("applyCount {}", count);
        applyCount(null, count);
    }

    public static void applyCount() {
        LogUtil.d("applyCount {}", 1);
        applyCount(null, badgerCount() + 1);
    }

    /**
     * 获取桌面角标数量
     *
     * @return int
     */
    public static int badgerCount() {
        int count = SPTools.getAppSP().getInt(BADGE_COUNT_KEY, 0);
        LogUtil.d("badgerCount count:{}", count);
        // A negative stored value is deleted and reported as 0.
        if (count < 0) {
            removeCount();
            count = 0;
        }

        return count;
    }

    /**
     * 取消角标
     */
    public static void removeCount() {
        LogUtil.d("removeCount");
        SPTools.getAppSP().remove(BADGE_COUNT_KEY, true);
        ShortcutBadger.removeCount(Utils.getApp());
    }
}

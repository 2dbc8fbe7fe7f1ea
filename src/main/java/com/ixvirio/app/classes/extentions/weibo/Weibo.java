/*
 * Holds the weibo extension's metadata and launcher, plus a throttled check for new posts.
 * checkUpdate runs at most once per 15 minutes: it fetches binding flags, stores them in
 * UserPrefs, drops cached data for partner accounts that are no longer bound, and then calls
 * checkNewWeibo. checkNewWeibo asks both weibo helpers for post counts, one after the other, and
 * compares their sum with the stored "weibo_cnt". When the sum grows, makeWeiboNotification writes
 * a notification with the difference into NotificationDatabase.
 */
package com.ixvirio.app.classes.extentions.weibo;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.extentions.base.Extention;
import com.ixvirio.app.classes.home.notification.DynamicNotification;
import com.ixvirio.app.db.NotificationDatabase;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.weibo.QqWeiboHelper;
import com.ixvirio.app.weibo.SinaWeiboHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用插件(微博)的静态属性
 */
public class Weibo {
    public final static Integer ID = 2;
    public final static String NAME = "微博";
    public final static String INDETIFY = "Weibo";
    public final static String ICON = "extention_icon_weibo";
    public final static Integer VIP = Extention.TYPE_FREE;
    public final static String DESCRIPTION = "支持绑定新浪、腾讯微博，绑定后让你的另一半第一时间看到你的微博";

    public static void start(FragmentActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, WeiboActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Static and starting at 0, so the first call in a process always passes the throttle.
     */
    private static long lastCheckTime = 0;

    public static void checkUpdate() {
        long now = System.currentTimeMillis();
        // 15 * 60 * 1000 = 900000 ms. A call 10 minutes after the last passing check returns
        // early, and one at 15 minutes proceeds. The time is stored before the request, so a
        // failed request still blocks retries for the full window.
        if (now - lastCheckTime >= 15 * 60 * 1000) {
            lastCheckTime = System.currentTimeMillis();
        } else {
            return;
        }
        HttpHelper httpHelper = new HttpHelper(new NetResponse() {
            @Override
            public void success(JSONObject respose) throws JSONException {
                // The response is used only when "success" is true. The lover_* flags decide which
                // cached partner entries are removed, and all four flags are stored.
                if (respose.getBoolean("success")) {
                    // 新浪微博
                    boolean lover_sina_isBind = respose.getBoolean("lover_sina");
                    // QQ微博
                    boolean lover_qq_isBind = respose.getBoolean("lover_qq");

                    if (!lover_sina_isBind) UserPrefs.remove("sina_localStatusInfo");
                    if (!lover_qq_isBind) {
                        UserPrefs.remove("qq_localStatusInfo");
                        UserPrefs.remove("qq_localUserInfo");
                    }

                    UserPrefs.setBoolean("user_sina_isbound", respose.getBoolean("my_sina"));
                    UserPrefs.setBoolean("user_qq_isbound", respose.getBoolean("my_qq"));
                    UserPrefs.setBoolean("lover_sina_isbound", lover_sina_isBind);
                    UserPrefs.setBoolean("lover_qq_isbound", lover_qq_isBind);
                    // Runs only after the flags are saved, and only when the response reports
                    // success.
                    checkNewWeibo();
                }
            }
        });
        httpHelper.getWeiboInfo();
    }

    private static void checkNewWeibo() {
        // The second count request starts only inside the first one's callback, so sinaCount is
        // captured as final and both counts are known together.
        SinaWeiboHelper.getInstance().getWeiboCount(new SinaWeiboHelper.SinaWeiboCountResponse() {
            @Override
            public void onComplete(final int sinaCount) {
                QqWeiboHelper.getInstance().getWeiboCount(new QqWeiboHelper.QqWeiboCountResponse() {
                    @Override
                    public void onComplete(int count) {
                        int oldCount = UserPrefs.getInt("weibo_cnt", 0);
                        // Example: stored 5 and counts 3 + 4 = 7 give a notification for 2 new
                        // posts. A stored 0, on the first run or with no data, never notifies and
                        // only saves the baseline. A lower sum sends no notification.
                        if (oldCount > 0 && sinaCount + count != 0 && sinaCount + count > oldCount) {
                            final int newCount = sinaCount + count - oldCount;
                            makeWeiboNotification(newCount);
                        }
                        // Saved every time, so the baseline follows the current sum even when it
                        // drops.
                        UserPrefs.setInt("weibo_cnt", sinaCount + count);
                    }
                });
            }
        });
    }
    
    /**
     * Group and module ids share one fixed value for this extension. readStatus 0 marks the entry
     * unread, timeStamp is in seconds, and count carries the number of new posts.
     */
    static void makeWeiboNotification(int count) {
        //生成提醒消息
        String title = Ixvirio.getInstance().getString(R.string.dynamic_notification_weibo_title);
        String conten = Ixvirio.getInstance().getString(R.string.dynamic_notification_weibo_content);
        String group_id = "ixvirio.extension.weibo";
        String module_id = "ixvirio.extension.weibo";
        DynamicNotification notification = new DynamicNotification();
    
        notification.content = conten;
        notification.groupId = group_id;
        notification.moduleId = module_id;
        notification.title = title;
        notification.readStatus = 0;
        notification.timeStamp = System.currentTimeMillis() / 1000;
        notification.count = count;
    
        NotificationDatabase database = new NotificationDatabase();
        database.insertOrUpdate(notification);
    }
}

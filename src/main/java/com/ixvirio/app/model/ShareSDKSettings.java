package com.ixvirio.app.model;

import android.content.Context;

import com.ixvirio.app.prefs.UserPrefs;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Keeps each user's share accounts (QQ, WeChat, Sina Weibo) apart, as {@link UserPrefs} does for
 * the older platforms: on sign-out each account is exported into the user's preferences and removed
 * from the share SDK; on sign-in the saved ones are imported again, and a platform with nothing
 * saved is cleared.
 */
public final class ShareSDKSettings {

    private static final String[] PLATFORMS = {QQ.NAME, Wechat.NAME, SinaWeibo.NAME};
    private static final String KEY_PREFIX = "share_sdk_";

    private ShareSDKSettings() {
    }

    public static void saveShareSDK(Context context) {
        for (String name : PLATFORMS) {
            Platform platform = ShareSDK.getPlatform(context, name);
            UserPrefs.setString(KEY_PREFIX + name, platform.getDb().isValid() ? platform.getDb().exportData() : "");
            platform.removeAccount(true);
        }
    }

    public static void loadShareSDK(Context context) {
        for (String name : PLATFORMS) {
            Platform platform = ShareSDK.getPlatform(context, name);
            String saved = UserPrefs.getString(KEY_PREFIX + name, "");
            if (saved.isEmpty()) {
                platform.getDb().removeAccount();
            } else {
                platform.getDb().importData(saved);
            }
        }
    }
}

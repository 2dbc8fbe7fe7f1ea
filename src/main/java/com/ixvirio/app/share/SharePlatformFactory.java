/*
 * Maps the platform key stored in a ShareInfo to the object that performs the share, and to a stat
 * key string. Both methods switch on getPlatform(), so the info's platform must be non-null when
 * either is called. The platform object receives the same ShareInfo instance, not a copy.
 */
package com.ixvirio.app.share;

import com.ixvirio.app.share.platform.ChatSharePlatform;
import com.ixvirio.app.share.platform.CopyContentPlatform;
import com.ixvirio.app.share.platform.CopyUrlPlatform;
import com.ixvirio.app.share.platform.DefaultSharePlatform;
import com.ixvirio.app.share.platform.QQSharePlatform;
import com.ixvirio.app.share.platform.QZoneSharePlatform;
import com.ixvirio.app.share.platform.SharePlatform;
import com.ixvirio.app.share.platform.SinaWeiboSharePlatform;
import com.ixvirio.app.share.platform.WechatShareMomentPlatform;
import com.ixvirio.app.share.platform.WechatSharePlatform;

final class SharePlatformFactory {
    static SharePlatform createSharePlatform(ShareInfo shareInfo) {
        final String platform = shareInfo.getPlatform();
        SharePlatform sharePlatform;
        // Matching is exact and case-sensitive: for example, "WXS" or "" falls to the default case
        // and gets DefaultSharePlatform. Every call builds a fresh instance.
        switch (platform) {
            case "wxs":
                sharePlatform = new WechatSharePlatform(shareInfo);
                break;
            case "wxt":
                sharePlatform = new WechatShareMomentPlatform(shareInfo);
                break;
            case "sinawb":
                sharePlatform = new SinaWeiboSharePlatform(shareInfo);
                break;
            case "qq":
                sharePlatform = new QQSharePlatform(shareInfo);
                break;
            case "qzone":
                sharePlatform = new QZoneSharePlatform(shareInfo);
                break;
            case "copyURL":
                sharePlatform = new CopyUrlPlatform(shareInfo);
                break;
            // OneKeyCustomShare's table has no "chat" entry, so this case is reached only through
            // ShareHelper.chatShare.
            case "chat":
                sharePlatform = new ChatSharePlatform(shareInfo);
                break;
            case "copyContent":
                sharePlatform = new CopyContentPlatform(shareInfo);
                break;
            default:
                sharePlatform = new DefaultSharePlatform(shareInfo);
        }
        return sharePlatform;
    }


    /**
     * Returns null for any key without a case here, including "copyContent" and the empty default
     * platform, so callers have to handle a null key.
     */
    static String createSharePlatformStat(ShareInfo shareInfo) {
        final String platform = shareInfo.getPlatform();
        String statKey = null;
        switch (platform) {
            case "wxs":
                statKey = "stat_wechat_share";
                break;
            case "wxt":
                statKey = "stat_wechat_moment_share";
                break;
            case "sinawb":
                statKey = "stat_sinaweibo_share";
                break;
            case "qq":
                statKey = "stat_qq_share";
                break;
            case "qzone":
                statKey = "stat_qzone_share";
                break;
            case "chat":
                statKey = "stat_chat_share";
                break;
            case "copyURL":
                statKey = "stat_copyUrl_share";
                break;
            default:
                break;
        }
        return statKey;
    }
}

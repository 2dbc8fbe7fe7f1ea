/*
 * Shares a ShareInfo to Sina Weibo through ShareSDK. share() goes through the base class to report
 * the start and store the listener, then sends only if an image is available. That image is either
 * the given image URL or, when the default-image flag is set, the default image URL copied into
 * the ShareInfo. shareWeibo() builds the post text with subSinaShareString(), attaches the image
 * as a URL or a local path, and dispatches with this object as the result listener.
 */
package com.ixvirio.app.share.platform;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareInfo;

/**
 * @describe 新浪微博分享
 */
public class SinaWeiboSharePlatform extends SharePlatform {

    public SinaWeiboSharePlatform(ShareInfo shareInfo) {
        super(shareInfo);
    }

    @Override
    public void share(Context context, PlatformShareActionListener listener) {
        super.share(context, listener);
        LogUtil.d(
            "title = {} {} {} {} {} {}",
            mShareInfo.getTitle(),
            mShareInfo.getShortContent(),
            mShareInfo.getContent(),
            mShareInfo.getShareType(),
            mShareInfo.getShareUrl(),
            mShareInfo.getImageUrl());
        // With no image and the default flag off, nothing is sent, so the listener gets
        // onShareStart and no later callback.
        if (!StringUtils.isEmpty(mShareInfo.getImageUrl())) {
            shareWeibo();
        } else if (mShareInfo.isUseDefaultImg()) {
            // This overwrites the ShareInfo itself, so anyone holding the same object sees the
            // default URL afterwards.
            mShareInfo.setImageUrl(mShareInfo.getDefaultImageUrl());
            shareWeibo();
        }
    }

    /**
     * 新浪微博分享文本内容拼接需要url
     */
    private void shareWeibo() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // 文字
        shareParams.setText(
            subSinaShareString(
                mShareInfo.getContent(), mShareInfo.getShareUrl(), mShareInfo.getTitle()));
        // The "http" prefix also matches "https"; any other value is passed to the SDK as a local
        // file path.
        if (mShareInfo.getImageUrl().startsWith("http")) {
            // http链接的
            shareParams.setImageUrl(mShareInfo.getImageUrl());
        } else {
            shareParams.setImagePath(mShareInfo.getImageUrl());
        }

        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Registering this before share() sends the SDK results to the base class callbacks.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    /**
     * 拼接字符串
     */
    private String subSinaShareString(String content, String url, String title) {
        LogUtil.d("content = {} title = {} url = {}", content, title, url);
        // The result is truncated content followed by host, a suffix with the share link and an
        // attribution; 135 is the character budget shared by content, host and title.
        String host;
        StringBuilder sb = new StringBuilder();
        int subnum;
        if (!StringUtils.isEmpty(content)) {
            // If the content already contains the link, the suffix is left out so the link isn't
            // repeated.
            if (!content.contains(url)) {
                host = "...  " + url + "（来自 @示例账号 情侣应用）";
            } else {
                host = "";
            }

            // The title is never appended; it only shrinks the content budget. Example: host 40,
            // title 10, content 200 chars gives 135-40-10=85, which is not > 200, so subnum =
            // 135-40-10 = 85.
            if ((135 - host.length() - title.length()) > content.length()) {
                subnum = content.length();
            } else {
                subnum = 135 - host.length() - title.length();
            }

            // If the budget goes negative, no content is kept.
            if (subnum < 0) {
                subnum = 0;
            }
            if (!StringUtils.isEmpty(content) && subnum <= content.length()) {
                sb.append(content.substring(0, subnum));
            }
        } else {
            // Empty content leaves the post as just the link suffix.
            host = "...  " + url + "（来自 @示例账号 情侣应用）";
        }

        // Example: content "hello" (5 chars), title "t", host 40 chars: 135-40-1=94 > 5, so
        // "hello" is kept whole and the suffix follows.
        sb.append(host);
        LogUtil.d("subSinaShareString {}", sb.toString());
        return sb.toString();
    }
}

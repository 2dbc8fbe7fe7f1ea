package com.ixvirio.app.share.platform;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixvirio.app.share.ShareInfo;

/**
 * A share to WeChat moments through the share SDK.
 */
public class WechatShareMomentPlatform extends SdkSharePlatform {

    public WechatShareMomentPlatform(ShareInfo shareInfo) {
        super(shareInfo, WechatMoments.NAME);
    }
}

package com.ixvirio.app.share.platform;

import cn.sharesdk.wechat.friends.Wechat;

import com.ixvirio.app.share.ShareInfo;

/**
 * A share to WeChat friends through the share SDK.
 */
public class WechatSharePlatform extends SdkSharePlatform {

    public WechatSharePlatform(ShareInfo shareInfo) {
        super(shareInfo, Wechat.NAME);
    }
}

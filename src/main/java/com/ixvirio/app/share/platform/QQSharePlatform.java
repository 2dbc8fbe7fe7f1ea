package com.ixvirio.app.share.platform;

import cn.sharesdk.tencent.qq.QQ;

import com.ixvirio.app.share.ShareInfo;

/**
 * A share to QQ friends through the share SDK.
 */
public class QQSharePlatform extends SdkSharePlatform {

    public QQSharePlatform(ShareInfo shareInfo) {
        super(shareInfo, QQ.NAME);
    }
}

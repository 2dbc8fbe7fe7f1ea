package com.ixvirio.app.share.platform;

import cn.sharesdk.tencent.qzone.QZone;

import com.ixvirio.app.share.ShareInfo;

/**
 * A share to QQ zone through the share SDK.
 */
public class QZoneSharePlatform extends SdkSharePlatform {

    public QZoneSharePlatform(ShareInfo shareInfo) {
        super(shareInfo, QZone.NAME);
    }
}

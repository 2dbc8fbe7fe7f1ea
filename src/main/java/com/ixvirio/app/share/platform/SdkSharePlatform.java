package com.ixvirio.app.share.platform;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareInfo;

/**
 * A share through the share SDK's platform of the given name: title, text, link and image of the
 * ShareInfo, as a share of its type; the SDK's answer reaches the listener through SharePlatform.
 */
abstract class SdkSharePlatform extends SharePlatform {
    private final String platformName;

    SdkSharePlatform(ShareInfo shareInfo, String platformName) {
        super(shareInfo);
        this.platformName = platformName;
    }

    @Override
    public void share(Context context, PlatformShareActionListener listener) {
        super.share(context, listener);
        Platform.ShareParams params = new Platform.ShareParams();
        params.title = mShareInfo.getTitle();
        params.titleUrl = mShareInfo.getShareUrl();
        params.text = StringUtils.isEmpty(mShareInfo.getShortContent()) ? mShareInfo.getContent() : mShareInfo.getShortContent();
        params.url = mShareInfo.getShareUrl();
        params.shareType = mShareInfo.getShareType();
        String image = mShareInfo.getImageUrl();
        if (StringUtils.isEmpty(image) && mShareInfo.isUseDefaultImg()) {
            image = mShareInfo.getDefaultImageUrl();
        }
        if (!StringUtils.isEmpty(image)) {
            if (image.startsWith("http")) {
                params.setImageUrl(image);
            } else {
                params.setImagePath(image);
            }
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }
}

package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's WechatMoments platform (see Platform). */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    /** What to share on WechatMoments. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public WechatMoments() {
        super(NAME);
    }
}

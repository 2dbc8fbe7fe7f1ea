package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's Wechat platform (see Platform). */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    /** What to share on Wechat. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public Wechat() {
        super(NAME);
    }
}

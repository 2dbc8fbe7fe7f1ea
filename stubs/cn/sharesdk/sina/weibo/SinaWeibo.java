package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's SinaWeibo platform (see Platform). */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    /** What to share on SinaWeibo. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public SinaWeibo() {
        super(NAME);
    }
}

package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ platform (see Platform). */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    /** What to share on QQ. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public QQ() {
        super(NAME);
    }
}

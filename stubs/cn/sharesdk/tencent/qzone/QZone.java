package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QZone platform (see Platform). */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    /** What to share on QZone. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public QZone() {
        super(NAME);
    }
}

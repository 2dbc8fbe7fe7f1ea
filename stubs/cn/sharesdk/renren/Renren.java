package cn.sharesdk.renren;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's Renren platform (see Platform). */
public class Renren extends Platform {
    public static final String NAME = "Renren";

    /** What to share on Renren. */
    public static class ShareParams extends Platform.ShareParams {
    }

    public Renren() {
        super(NAME);
    }
}

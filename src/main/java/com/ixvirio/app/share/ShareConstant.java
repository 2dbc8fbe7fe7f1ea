package com.ixvirio.app.share;

/**
 * The platform keys that a share dialog offers (see SharePlatformFactory for what each key does).
 */
public final class ShareConstant {

    /** Every platform of the share dialog. */
    public static final String[] DEFAULT_PLATFORMS = {"wxs", "wxt", "sinawb", "qq", "qzone", "copyURL"};

    /** The social platforms, without copying the link. */
    public static final String[] DEFAULT_SHARE_PLATFORMS = {"wxs", "wxt", "sinawb", "qq", "qzone"};

    /** An invitation goes to one person: the chat apps and a copied link. */
    public static final String[] DEFAULT_INVITE_LOVER_PLATFORMS = {"wxs", "qq", "copyURL"};

    private ShareConstant() {
    }
}

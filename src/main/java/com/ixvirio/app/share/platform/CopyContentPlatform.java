package com.ixvirio.app.share.platform;

import android.content.Context;

import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareInfo;

/**
 * Copies the share's text to copy (else its content) to the clipboard.
 */
public class CopyContentPlatform extends SharePlatform {

    public CopyContentPlatform(ShareInfo shareInfo) {
        super(shareInfo);
    }

    @Override
    public void share(Context context, PlatformShareActionListener listener) {
        super.share(context, listener);
        String text = mShareInfo.getCopyContent() != null ? mShareInfo.getCopyContent() : mShareInfo.getContent();
        CopyUrlPlatform.copy(context, text, listener, mShareInfo.getPlatform());
    }
}

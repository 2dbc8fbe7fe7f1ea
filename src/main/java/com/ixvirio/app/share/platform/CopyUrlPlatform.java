package com.ixvirio.app.share.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareInfo;

/**
 * Copies the share's link to the clipboard.
 */
public class CopyUrlPlatform extends SharePlatform {

    public CopyUrlPlatform(ShareInfo shareInfo) {
        super(shareInfo);
    }

    @Override
    public void share(Context context, PlatformShareActionListener listener) {
        super.share(context, listener);
        copy(context, mShareInfo.getShareUrl(), listener, mShareInfo.getPlatform());
    }

    static void copy(Context context, String text, PlatformShareActionListener listener, String platform) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            if (listener != null) {
                listener.onShareError(platform);
            }
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (listener != null) {
            listener.onShareComplete(platform);
        }
    }
}

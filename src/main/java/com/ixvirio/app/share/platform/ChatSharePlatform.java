package com.ixvirio.app.share.platform;

import com.ixvirio.app.share.ShareInfo;

/**
 * The "chat" key: no screen offers it (OneKeyCustomShare has no entry for it), and the share only
 * starts, as with an unknown key.
 */
public class ChatSharePlatform extends SharePlatform {

    public ChatSharePlatform(ShareInfo shareInfo) {
        super(shareInfo);
    }
}

package com.ixvirio.app.share.platform;

import com.ixvirio.app.share.ShareInfo;

/**
 * The platform of a key that no platform answers to: the share starts and nothing is sent.
 */
public class DefaultSharePlatform extends SharePlatform {

    public DefaultSharePlatform(ShareInfo shareInfo) {
        super(shareInfo);
    }
}

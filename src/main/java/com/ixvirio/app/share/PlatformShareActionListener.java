package com.ixvirio.app.share;

/**
 * Told of a share's course on the platform of the given key ("wxs", "qq", "copyURL"...): its start,
 * and then its completion, error or cancellation.
 */
public interface PlatformShareActionListener {

    void onShareStart(String sharePlatform);

    void onShareComplete(String sharePlatform);

    void onShareError(String sharePlatform);

    void onShareCancel(String sharePlatform);
}

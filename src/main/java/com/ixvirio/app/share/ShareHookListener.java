package com.ixvirio.app.share;

/**
 * Told the platform of each share: the shared library's hook under this package's name.
 */
public interface ShareHookListener extends com.dorrotro.lib.share.ShareHookListener {
}

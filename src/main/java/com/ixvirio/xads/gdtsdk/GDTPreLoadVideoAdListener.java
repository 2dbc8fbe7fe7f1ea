package com.ixvirio.xads.gdtsdk;

/**
 * The events of a preloaded reward video: the shared library's listener under the name that this
 * package's GDTSdkManager takes.
 */
public interface GDTPreLoadVideoAdListener extends com.dorrotro.lib.ads.gdtsdk.GDTPreLoadVideoAdListener {
}

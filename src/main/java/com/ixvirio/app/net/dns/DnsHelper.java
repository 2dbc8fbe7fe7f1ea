package com.ixvirio.app.net.dns;

import com.qiniu.android.dns.DnsManager;

import java.io.IOException;

/**
 * Resolves host names to their IP addresses through the app's DNS manager.
 */
public class DnsHelper {

    private static final DnsHelper INSTANCE = new DnsHelper();

    private final DnsManager mDnsManager = new DnsManager();

    public static DnsHelper getInstance() {
        return INSTANCE;
    }

    public String[] resolveAddresses(String host) throws IOException {
        return mDnsManager.query(host);
    }
}

package com.qiniu.android.dns;

import java.io.IOException;
import java.net.InetAddress;

/** Stand-in for Qiniu's HappyDNS resolver (not served by the registry here): asks the system's resolver. */
public class DnsManager {
    /** The addresses of the domain, as text. */
    public String[] query(String domain) throws IOException {
        InetAddress[] addresses = InetAddress.getAllByName(domain);
        String[] ips = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            ips[i] = addresses[i].getHostAddress();
        }
        return ips;
    }
}

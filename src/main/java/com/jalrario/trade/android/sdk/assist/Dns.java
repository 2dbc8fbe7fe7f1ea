package com.jalrario.trade.android.sdk.assist;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Looks a host up to its IP addresses, for retrying a request against the address itself. */
public class Dns {

    /** The host's addresses, or null when it does not resolve. */
    public String[] query(String host) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            String[] ips = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                ips[i] = addresses[i].getHostAddress();
            }
            return ips;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}

/*
 * Resolves a host name through DnsHelper into a list of IP strings. getIpsWithHost keeps at most
 * maxLength addresses (5 in its one-argument form) and puts the host itself first, while getIps
 * keeps every address. When resolution throws IOException or finds nothing, both return a new list
 * rather than null.
 */
package com.ixvirio.app.net.dns;

import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DnsUtils {

    /**
     * 使用 Dns 解析域名，将解析后的 ip 和 host 放入 List 中
     *
     * @param host
     * @return
     */
    public static List<String> getIpsWithHost(String host, int maxLength) {
        String[] ramdIps = null;
        try {
            ramdIps = DnsHelper.getInstance().resolveAddresses(host);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("error = {}", e.getMessage());
        }
        List<String> ipsLists = null;
        if (ramdIps != null && ramdIps.length > 0) {
            // With 8 addresses and maxLength 5 this keeps the first 5; copying the sublist into an
            // ArrayList makes it growable, so the insert below works.
            ipsLists = new ArrayList<String>(Arrays.asList(ramdIps).subList(0, ramdIps.length <= maxLength ? ramdIps.length : maxLength));
        } else {
            ipsLists = new ArrayList<String>();
        }

        //让第一个解析IP 为原始域名
        ipsLists.add(0, host);
        // The list holds at most maxLength + 1 entries; if resolution failed it holds only the
        // host.
        return ipsLists;
    }

    public static List<String> getIpsWithHost(String host) {
        return getIpsWithHost(host, 5);
    }


    /**
     * 使用 Dns 解析域名，将解析后的 ip 放入 List 中
     *
     * @param host
     * @return
     */
    public static List<String> getIps(String host) {
        String[] ramdIps = null;
        try {
            ramdIps = DnsHelper.getInstance().resolveAddresses(host);
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> ipsLists = null;
        if (ramdIps != null && ramdIps.length > 0) {
            // Every resolved address is kept, in DnsHelper's order.
            ipsLists = new ArrayList<String>(Arrays.asList(ramdIps));
        } else {
            ipsLists = new ArrayList<String>();
        }
        return ipsLists;
    }


}

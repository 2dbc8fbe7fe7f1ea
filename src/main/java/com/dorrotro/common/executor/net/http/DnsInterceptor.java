package com.dorrotro.common.executor.net.http;

import com.dorrotro.common.tools.NetworkTools;
import com.dorrotro.lib.log.LogUtil;
import com.qiniu.android.dns.DnsManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves each request's host through the DnsManager and sends the request to the first address
 * it gives, keeping the host name in the Host header. An HTTPS request, a host that is already an IP
 * address, or a host that the DnsManager can't resolve, is left as it is.
 */
public class DnsInterceptor implements Interceptor {

    private final DnsManager dnsManager;

    public DnsInterceptor(DnsManager dnsManager) {
        this.dnsManager = dnsManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        if (dnsManager == null || request.isHttps() || NetworkTools.validIP(host)) {
            return chain.proceed(request);
        }
        String[] ips = null;
        try {
            ips = dnsManager.query(host);
        } catch (Exception e) {
            LogUtil.w("dns query failed host:{} {}", host, e.getMessage());
        }
        if (ips == null || ips.length == 0) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().host(ips[0]).build();
        return chain.proceed(request.newBuilder().url(url).header("Host", host).build());
    }
}

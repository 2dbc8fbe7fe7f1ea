/*
 * Adds an OkHttp interceptor that first sends the request unchanged. If that throws, or the reply
 * is a 4xx other than 401, it resends the request to each address from DnsUtils.getIps in turn,
 * with the IP in the URL and the original name in the Host header. It stops at the first response
 * that is not a 4xx or is a 401. The previous response is closed before each retry, and if no
 * response remains a saved IOException is thrown.
 */
package com.ixvirio.app.net.http.okhttp.interceptor;

import com.ixvirio.app.net.dns.DnsUtils;
import com.ixvirio.app.net.http.utils.NetUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于 DNS 解析的 Interceptor
 */


public class DnsInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        // A value of 0 means no response has been received yet.
        int statusCode = 0;
        Request request = chain.request();
        final HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String host = httpUrl.host();//拿到 URL 中 host

        Response response = null;
        IOException exception = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            exception = e;
            LogUtil.e(true, "intercept host = {} msg = {}", host, e.getMessage());
        }
        if (response != null) {
            statusCode = response.code();
        }

        // For example, a 404 or a thrown exception leads to retries, while 200, 401 or 500 return
        // at once.
        if (statusCode == 0 || (NetUtils.server4XXError(statusCode) && 401 != statusCode)) {

            //获取 ip 列表
            List<String> dnsList = DnsUtils.getIps(host);
            // An empty list means no retry is made, so the first result or exception passes
            // through.
            if (dnsList.isEmpty()) {
                LogUtil.e(true, "intercept host = {} 获取 ip list 失败", host);
            } else {
                LogUtil.i(true, "intercept host = {} 获取 ip list 成功 size {}", host, dnsList.size());
            }
            for (int i = 0; i < dnsList.size(); i++) {
                String ip = dnsList.get(i);
                Request.Builder builder = request.newBuilder();
                // Only the host part of the URL is swapped for the IP; the path and query stay as
                // they are.
                String ipRequestUrl = httpUrl.newBuilder().host(ip).build().toString();
                // The header is removed before it is added, so the request carries one Host header
                // naming the original host.
                builder.removeHeader("Host");
                request = builder.addHeader("Host", host).url(ipRequestUrl).build();
                LogUtil.d("host:{} ip:{}", host, ip);
                // The earlier response is closed so that its body and connection are released
                // before the next attempt.
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    exception = e;
                    LogUtil.e(true, "i = {} intercept host = {} msg = {}", i, host, e.getMessage());
                    // Only a failure on the last address is thrown here; earlier failures are
                    // saved and the loop moves on.
                    if (i == dnsList.size() - 1) {
                        throw e;
                    }
                }
                if (response != null) {
                    statusCode = response.code();
                }
                LogUtil.d("statusCode:{} ipRequestUrl:{}", statusCode, ipRequestUrl);
                // 有响应且不是 4xx（或为 401）时停止重试
                if (statusCode != 0 && (!NetUtils.server4XXError(statusCode) || 401 == statusCode)) {
                    break;
                }
            }
        }

        // This is reached with no response when every attempt threw, so the saved exception is
        // thrown, or a new one if none was saved.
        if (response == null) {
            if (exception == null) {
                throw new IOException("null == response");
            } else {
                throw exception;
            }
        }


        return response;
    }


}

/*
 * Copies timeout, retry and hostname-verifier settings from a BaseConfigure onto an OkHttp3Client.
 * A timeout that is zero or negative falls back to a default: 10 s for connect, 30 s for read and
 * 30 s for write.
 */
package com.ixvirio.app.net.http.okhttp;

import com.ixvirio.app.net.http.base.BaseConfigure;

import java.util.concurrent.TimeUnit;

public final class OkHttpUtils {

    /**
     * 设置请求基础配置
     */
    public static void setConfigure(OkHttp3Client httpClient, BaseConfigure baseConfigure) {

        // A null configuration leaves the client exactly as it was, including its timeouts.
        if (baseConfigure != null) {
            // 连接超时
            long connectTimeout = baseConfigure.getConnTimeOut() > 0
                    ? baseConfigure.getConnTimeOut() : 10000;
            // For example, getConnTimeOut of 0 gives 10000 ms, while 5000 is kept as 5000 ms.
            httpClient.setConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS);

            // 读取超时时间
            long soTimeout = baseConfigure.getReadTimeOut() > 0 ? //
                    baseConfigure.getReadTimeOut() : 30000;
            httpClient.setReadTimeout(soTimeout, TimeUnit.MILLISECONDS);

            // 写入超时时间
            long writeTimeOut = baseConfigure.getWriteTimeOut() > 0
                    ? baseConfigure.getWriteTimeOut() : 30000;
            httpClient.setWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);

            // 设置请求失败是否重连
            httpClient.setRetryOnConnectionFailure(baseConfigure.isNeedDns());

            //设置https认证
            httpClient.setHostnameVerifier();
        }

    }
}

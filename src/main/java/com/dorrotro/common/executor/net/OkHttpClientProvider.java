/*
 * Builds the OkHttpClient for this network layer from a DnsManager. Application interceptors are
 * added in a fixed order: connect timeout, DNS, user agent, then body logging in debug builds.
 * Each later interceptor sees the request as the earlier ones left it. A network interceptor
 * forwards transfer progress to the Glide progress manager. Fixed timeouts, the platform hostname
 * verifier and, on API 16 to 19, a TLS 1.2 connection spec are set before build.
 */
package com.dorrotro.common.executor.net;

import android.os.Build;

import com.facebook.common.logging.FLog;
import com.dorrotro.common.executor.net.http.DnsInterceptor;
import com.dorrotro.common.executor.net.http.LoggingInterceptor;
import com.dorrotro.common.executor.net.http.ProgressInterceptor;
import com.dorrotro.common.executor.net.http.UserAgentInterceptor;
import com.dorrotro.common.glide.GlideDispatchProgressManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.HttpTool;
import com.dorrotro.lib.log.LogUtil;
import com.qiniu.android.dns.DnsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

final class OkHttpClientProvider {
    static OkHttpClient createClient(DnsManager mDnsManager){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new DynamicConnectTimeout())
                //网络请求调用dns
                .addInterceptor(new DnsInterceptor(mDnsManager))
                //增加UA
                .addInterceptor(new UserAgentInterceptor(HttpTool.getUserAgent()))
                .addNetworkInterceptor(new ProgressInterceptor((url,bytesRead, contentLength, done) ->
                {
                    // The percentage is computed only for the debug log: 512 bytes read of 2048
                    // gives (int)(0.25 * 100) = 25. Progress is forwarded to the Glide manager in
                    // every build.
                    if(AppTools.isDebug())
                        LogUtil.d("progress:{} bytesWritten:{} contentLength:{} done:{} url:{}",(int) (bytesRead * 1.0f / contentLength * 100),bytesRead,contentLength,done,url);
                    GlideDispatchProgressManager.getInstance().onProgress(url,bytesRead, contentLength, done);
                }));

        // Logging is added after the other application interceptors, so the logged request already
        // carries whatever those interceptors changed.
        if (AppTools.isDebug()){
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        builder
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .hostnameVerifier((hostname, session) -> {
                    LogUtil.d("hostname:{} session:{}",hostname,session);
                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                    return hv.verify(hostname,session);
                });
        // The builder is changed in place, so the returned reference is not needed here.
        enableTls12OnPreLollipop(builder);
        return builder.build();
    }

    /**
     * 启用TLS v1.2
     */
    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        // Only API levels 16 through 19 take this branch; other levels keep the builder's default
        // connection specs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                // Setting connectionSpecs replaces OkHttp's defaults. COMPATIBLE_TLS and CLEARTEXT
                // are listed after the TLS 1.2 spec so that servers using older TLS and plain http
                // URLs stay reachable.
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                // On failure the builder keeps the specs it already had, and the client is still
                // built.
                FLog.e("OkHttpClientProvider", "Error while enabling TLS 1.2", exc);
            }
        }

        return client;
    }
}

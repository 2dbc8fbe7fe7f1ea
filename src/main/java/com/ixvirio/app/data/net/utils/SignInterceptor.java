/*
 * Signs outgoing OkHttp requests aimed at four fixed hosts and lets every other request through
 * unchanged. For a matching host it works out an expiry in seconds, shifted by a stored client and
 * server offset. It then takes a per-host key from the current account and digests key, encoded
 * path and hex expiry with MD5. The digest is appended to the query as sign and the hex expiry as
 * t. The host list is filled once in the constructor and only read afterwards.
 */
package com.ixvirio.app.data.net.utils;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    private List<String> oldSecretHosts = new ArrayList<>();

    private List<String> newSecretHosts = new ArrayList<>();
    private final AppSettingsRepository mAppSettingsRepository;

    @Inject
    public SignInterceptor(AppSettingsRepository appSettingsRepository){
        this.mAppSettingsRepository = appSettingsRepository;
        newSecretHosts.add("image.appmaker.example");
        newSecretHosts.add("video.appmaker.example");
        newSecretHosts.add("audio.appmaker.example");
        newSecretHosts.add("burn.appmaker.example");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SecretHost {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
            HttpUrl httpUrl = chain.request().url();
            // The host must equal one of the four listed names exactly, so a subdomain or any
            // other host goes out unsigned.
            if(!newSecretHosts.contains(httpUrl.host())){
                return chain.proceed(chain.request());
            }
            LogUtil.d("original url = {},host = {} ",httpUrl.toString(),httpUrl.host());
            String currentPath =  httpUrl.encodedPath();
            // signature stays valid for 600 seconds
            long expired = getAdjustCurrentSeconds()+ 600;
            String expiredStr = Long.toHexString(expired);
            String securityKey = getSecurityKey(httpUrl.host());
            // Only the encoded path is signed, not the host or the existing query, which is why
            // sign and t can be appended after the digest is computed.
            String signStr =  securityKey + currentPath + expiredStr;
            String signDigestStr = MD5.hexdigest(signStr);
            HttpUrl.Builder newUrl = httpUrl.newBuilder();
            newUrl.addQueryParameter("sign",signDigestStr);
            newUrl.addQueryParameter("t",expiredStr);
            LogUtil.d("sing url = {} ",newUrl.toString());
            Request.Builder builder = chain.request().newBuilder().url(newUrl.build());
            return chain.proceed(builder.build());
    }

    /**
     * Reads the matching key from AccountManager's current account on every call, so a change of
     * account affects the next request. A host outside the four cases keeps the initial value, and
     * intercept never passes such a host.
     */
    private String getSecurityKey(String host){
        String key = "";
        switch (host){
            case "image.appmaker.example": key = AccountManager.getAccount().getHunterImgKey();
                break;
            case "video.appmaker.example": key = AccountManager.getAccount().getHunterVidKey();
                break;
            case "audio.appmaker.example": key = AccountManager.getAccount().getHunterAudKey();
                break;
            case "burn.appmaker.example": key = AccountManager.getAccount().getHunterBurnKey();
                break;
        }
        return key;
    }

    /**
     * Adds the stored client_server_adjust value, 0 when it is absent, to local epoch seconds, so
     * a positive setting moves the expiry later.
     */
    private long getAdjustCurrentSeconds() {
        return System.currentTimeMillis() / 1000 + mAppSettingsRepository.getInt("client_server_adjust", 0);
    }
}

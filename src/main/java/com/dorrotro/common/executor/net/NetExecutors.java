package com.dorrotro.common.executor.net;

import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.HttpExecutor;
import com.qiniu.android.dns.DnsManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app's network executors: the OkHttp client and the HttpExecutor built on it, with the
 * app's parameters and its server address table. Every address answers to the app.server setting
 * (see HttpExecutor). A failed request that asks for its error to be shown is posted to
 * ExceptionEvent.
 */
public class NetExecutors {

    private final OkHttpClient okHttpClient;
    private final HttpExecutor httpExecutor;

    public NetExecutors() {
        okHttpClient = OkHttpClientProvider.createClient(new DnsManager());
        httpExecutor = new HttpExecutor(okHttpClient, serverAddresses(), new ParamsProcessorImpl());
        httpExecutor.setErrorHandler((url, showError, error) ->
                EventBus.postMain(ExceptionEvent.class).onHttpException(url, showError, error));
    }

    private static Map<String, String> serverAddresses() {
        Map<String, String> addresses = new HashMap<>();
        addresses.put("default", "https://api.couple-app.example");
        addresses.put("baseURL", "https://api.couple-app.example/");
        addresses.put("serverApiURL", "https://api.couple-app.example");
        addresses.put("openURL", "https://open.couple-app.example");
        addresses.put("gameURL", "https://games.couple-app.example");
        addresses.put("appsURL", "https://apps.couple-app.example/");
        addresses.put("taskURL", "https://task.couple-app.example");
        addresses.put("pushURL", "https://push.couple-app.example");
        addresses.put("streetURL", "https://street.couple-app.example/");
        addresses.put("forumUrl", "https://forum.couple-app.example/");
        addresses.put("forumUserShareURL", "https://forum.couple-app.example/user/");
        addresses.put("communityHotUserURL", "https://forum.couple-app.example/hot/");
        addresses.put("shortVideoURL", "https://video.couple-app.example");
        addresses.put("launchCustomURL", "https://www.couple-app.example/launch/");
        addresses.put("launchCustomWebsiteURL", "https://www.couple-app.example/launch/site/");
        addresses.put("qiniuURL", "https://img.couple-app.example/");
        addresses.put("imageBaseURL", "https://img.couple-app.example/");
        addresses.put("forumImageURL", "https://img.couple-app.example/forum/");
        return addresses;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public HttpExecutor getHttpExecutor() {
        return httpExecutor;
    }
}

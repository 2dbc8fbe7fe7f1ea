/*
 * Builds request URLs from the executor's server address and exposes a GET call that returns the
 * hide-switch setting as an RxJava Observable of the raw response string.
 */
package com.dorrotro.common.api;

import com.dorrotro.common.framwork.BaseApi;

import rx.Observable;

/**
 * 配置信息
 */
public class ConfigerApi extends BaseApi {

    @Override
    protected String createUrl(final String url) {
        return httpExecutor.getServerAddress() + url;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 隐藏开关
    ///////////////////////////////////////////////////////////////////////////
    private final String API_HIDE_SWITCH = "/extension/v3/hide_switch";

    public Observable<String> syncHideSwitch() {
        // No query parameters are sent, and the body comes back as a plain String.
        return httpExecutor.getWithObservable(createUrl(API_HIDE_SWITCH), null, String.class, false, false);
    }

}

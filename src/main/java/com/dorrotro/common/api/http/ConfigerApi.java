/*
 * Requests the review-switch setting from the server with a parameterless GET and returns the
 * result to the subscriber as a String, typed by String.class.
 */
package com.dorrotro.common.api.http;

import com.dorrotro.common.framwork.BaseApi;

import rx.Observable;

/**
 * Configer 配置
 */
public class ConfigerApi extends BaseApi {
    private final String API_HIDE_SWITCH = "/register/v3/hide_switch";

    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 同步审核开关配置
     *
     * @return String-> Switch
     */
    public Observable<String> syncHideSwitch() {
        return httpExecutor.getWithObservable(createUrl(API_HIDE_SWITCH), null, String.class, false, false);
    }
}

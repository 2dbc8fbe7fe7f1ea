/*
 * Builds full URLs for BaseApi by prefixing each api path with the server address registered under
 * "baseURL", looked up again on every request.
 */
package com.ixvirio.app.data.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;

/**
 * @Title: MainBaseApi.java
 * @Description: 通用的Main接口Api
 */
public class MainBaseApi extends BaseApi {

    public MainBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                       HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Passes the UrlCreator on to BaseApi. The URL is still built by creatorUrl below, which
     * prefixes "baseURL".
     */
    public MainBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                       HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        String baseURL = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("baseURL");
        return baseURL + api;
    }
}

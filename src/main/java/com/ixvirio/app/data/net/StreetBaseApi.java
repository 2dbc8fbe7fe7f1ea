/*
 * Builds full URLs for BaseApi by prefixing each api path with the server address registered under
 * "streetURL", looked up again on every request.
 */
package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

import com.dorrotro.common.tools.AppTools;

/**
 * @Title: StreetBaseApi.java
 * @Description: 通用的街区接口Api
 */
public class StreetBaseApi extends BaseApi {

    public StreetBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                         HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Passes the UrlCreator and the Handler on to the five-argument BaseApi constructor, which
     * stores both. The URL is still built by creatorUrl below, from "streetURL".
     */
    public StreetBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                         HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    @Override
    protected String creatorUrl(String api) {
        String streetURL = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("streetURL");
        return streetURL + api;
    }
}

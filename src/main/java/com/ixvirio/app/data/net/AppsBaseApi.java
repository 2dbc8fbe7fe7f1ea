/*
 * Turns request paths into full URLs by prefixing the server address registered under "appsURL",
 * so every request built by BaseApi for this client goes to that server.
 */
package com.ixvirio.app.data.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;

/**
 * @Title: AppsBaseApi.java
 * @Description: 通用的apps接口Api
 */
public class AppsBaseApi extends BaseApi {

    public AppsBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                       HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        // The address is looked up again on every call, so a changed server address takes effect
        // on the next request.
        String appsURL = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("appsURL");
        return appsURL + api;
    }
}

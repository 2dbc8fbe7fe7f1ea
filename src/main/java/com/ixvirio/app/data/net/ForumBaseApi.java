/*
 * Gives BaseApi's request machinery a base URL by prefixing each api path with the server address
 * registered under "forumUrl"; the address is looked up again on every request.
 */
package com.ixvirio.app.data.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;

/**
 * @Title: ForumBaseApi.java
 * @Description: 通用的论坛接口Api
 */
public class ForumBaseApi extends BaseApi {

    public ForumBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                        HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        String forumUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("forumUrl");
        return forumUrl + api;
    }
}

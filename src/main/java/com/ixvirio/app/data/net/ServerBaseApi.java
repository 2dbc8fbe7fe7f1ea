package com.ixvirio.app.data.net;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;

/**
 * Base of the apis of the app's default server (notes, anniversaries, love track, faces...).
 */
public class ServerBaseApi extends BaseApi {

    public ServerBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                         HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The default server address and the api path, joined with one "/".
     */
    @Override
    protected String creatorUrl(String api) {
        return UrlCreatorImpl.join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress(), api);
    }
}

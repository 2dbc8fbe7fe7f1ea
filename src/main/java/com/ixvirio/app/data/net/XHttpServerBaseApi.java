package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

import com.dorrotro.common.tools.AppTools;

/**
 * Base of the apis of the server gateway; their parameters are prepared by
 * {@link XHttpParamsProcessor}.
 */
public class XHttpServerBaseApi extends BaseApi {

    public XHttpServerBaseApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,
                              HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    public XHttpServerBaseApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,
                              HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    public XHttpServerBaseApi(Context context, XHttpParamsProcessor xHttpParamsProcessor,
                              HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The api on the server gateway's address ("serverApiURL").
     */
    @Override
    protected String creatorUrl(String api) {
        return UrlCreatorImpl.join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), api);
    }
}

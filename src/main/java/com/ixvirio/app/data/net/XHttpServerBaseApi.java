package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

/**
 * Base of the apis of the server gateway; their parameters are prepared by
 * {@link XHttpParamsProcessor}.
 */
public class XHttpServerBaseApi extends BaseApi {

    public XHttpServerBaseApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,
                              HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    @Override
    protected String creatorUrl(String api) {
        return mUrlCreator.creatorServerGWApi(api);
    }
}

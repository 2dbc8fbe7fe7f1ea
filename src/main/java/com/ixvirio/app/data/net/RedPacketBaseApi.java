package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

public class RedPacketBaseApi extends BaseApi {

    public RedPacketBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler baseHandler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, baseHandler);
    }


    /**
     * Builds URLs with creatorRedPacketApi, so every request of this class goes to red-packet
     * endpoints.
     */
    @Override
    protected String creatorUrl(String api) {
        return mUrlCreator.creatorRedPacketApi(api);
    }
}

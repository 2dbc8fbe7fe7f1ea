package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

import com.dorrotro.common.tools.AppTools;

/**
 * Base of the notification apis, on the push server address.
 */
public class NotificationBaseApi extends BaseApi {

    public NotificationBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                               HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    @Override
    protected String creatorUrl(String api) {
        return UrlCreatorImpl.join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("pushURL"), api);
    }
}

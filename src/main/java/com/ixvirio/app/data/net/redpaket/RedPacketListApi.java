package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.RedPacketBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

/**
 * Adds nothing to RedPacketBaseApi; it lets the same five dependencies be injected under this
 * type.
 */
public class RedPacketListApi extends RedPacketBaseApi {

    @Inject
    public RedPacketListApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }
}

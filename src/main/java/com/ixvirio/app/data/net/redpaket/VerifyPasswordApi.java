package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.RedPacketBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

/**
 * This class adds no members of its own. All its requests and fields come from RedPacketBaseApi
 * and from the members injector.
 */
public class VerifyPasswordApi extends RedPacketBaseApi {
    @Inject
    public VerifyPasswordApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor
            xeaHttpParamsProcessor, HttpErrorProcessProxy errorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, errorProcessProxy, handler);
    }
}

/*
 * Wraps one server request that asks whether new notifications exist and hands the parsed reply
 * back as an RxJava Single; building, sending and error handling all happen in the inherited
 * sendXHttpRequest.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.ixvirio.app.data.entity.single.HasNewNoticeBundleEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;

import javax.inject.Inject;

import rx.Single;

public class SingleHasNewNoticeApi extends XHttpServerBaseApi {

    @Inject
    public SingleHasNewNoticeApi(Context context,
                                 UrlCreator urlCreator,
                                 XHttpParamsProcessor xHttpParamsProcessor,
                                 HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 消息红点提醒
     */
    public Single<HasNewNoticeBundleEntity> hasNewNotice() {
        // Sends no extra parameters (null) and asks for the body parsed into
        // HasNewNoticeBundleEntity; how the trailing 1 and false affect the request is decided
        // inside sendXHttpRequest.
        return sendXHttpRequest("xnotification/v1/has_new", null, HasNewNoticeBundleEntity.class, 1, false);
    }
}

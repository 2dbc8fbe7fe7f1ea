/*
 * Injectable upload API that reuses UploadBaseApi unchanged and adds only the couple-of-lines
 * setup that points it at the avatar upload-token endpoint.
 */
package com.ixvirio.app.data.net.image;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UploadBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

public class AvatarUploadApi extends UploadBaseApi {

    @Inject
    public AvatarUploadApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor XeaHttpParamsProcessor, HttpErrorProcessProxy xeaHttpErrorProcessProxy) {
        super(context, urlCreator, XeaHttpParamsProcessor, xeaHttpErrorProcessProxy);
        // Runs after the base constructor returns, so this path is in place before any caller can
        // use the instance.
        setApi("util/v3/upload/avatar_token");
    }
}

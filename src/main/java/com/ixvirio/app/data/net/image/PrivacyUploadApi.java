/*
 * Sets up the shared upload base for privacy images: it passes the injected context, parameter
 * processor and error proxy to UploadBaseApi, then sets the image-token path.
 */
package com.ixvirio.app.data.net.image;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UploadBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

public class PrivacyUploadApi extends UploadBaseApi {

    @Inject
    public PrivacyUploadApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy){
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
        setApi("util/v3/upload/img_token");
    }
}

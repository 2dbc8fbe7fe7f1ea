/*
 * Injectable upload API that reuses UploadBaseApi unchanged, differing only in that it targets the
 * couple-photo upload-token endpoint.
 */
package com.ixvirio.app.data.net.image;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UploadBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

public class CouplePhotoUploadApi extends UploadBaseApi{

    @Inject
    public CouplePhotoUploadApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor XeaHttpParamsProcessor, HttpErrorProcessProxy xeaHttpErrorProcessProxy) {
        super(context, urlCreator, XeaHttpParamsProcessor, xeaHttpErrorProcessProxy);
        // Set once the base constructor has finished, so this path already holds when the object
        // is handed out.
        setApi("util/v3/upload/couple_photo_token");
    }
}

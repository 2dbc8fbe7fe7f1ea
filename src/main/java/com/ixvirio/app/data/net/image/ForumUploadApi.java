/*
 * Configures the shared upload base for forum images: it hands its three injected collaborators to
 * UploadBaseApi, then sets the upload-token path, which has no leading slash.
 */
package com.ixvirio.app.data.net.image;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UploadBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

public class ForumUploadApi extends UploadBaseApi {

    @Inject
    public ForumUploadApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy){
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
        setApi("forum/v1/get_upload_token");
    }
}

package com.ixvirio.app.data.net.upload;

import android.content.Context;

import com.ixvirio.app.data.net.BaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import javax.inject.Inject;

/**
 * Uploads of files through the app's gateway.
 */
public class FileUploadApi extends BaseApi {

    @Inject
    public FileUploadApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor httpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, httpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        return mUrlCreator.creatorServerGWApi(api);
    }
}

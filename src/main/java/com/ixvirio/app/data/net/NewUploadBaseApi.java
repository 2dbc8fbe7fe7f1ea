package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.ImageResultEntity;

import java.io.File;

import rx.Observable;

/**
 * An upload whose subclass sends the file itself, once UploadBaseApi has the token.
 */
public abstract class NewUploadBaseApi extends UploadBaseApi {

    public NewUploadBaseApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    public NewUploadBaseApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    @Override
    protected abstract Observable<ImageResultEntity> uploadFile(String originImagePath, File file, String token);
}

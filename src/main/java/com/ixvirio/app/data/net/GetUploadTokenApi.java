package com.ixvirio.app.data.net;

import android.content.Context;

import com.ixvirio.app.data.entity.account.PhotoTokenEntity;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gets the tokens for uploading files to the image server, each from its own api of the server
 * gateway.
 */
public class GetUploadTokenApi extends BaseApi {

    @Inject
    public GetUploadTokenApi(Context context, XHttpParamsProcessor xHttpParamsProcessor,
                             HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        return com.dorrotro.common.tools.AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL") + api;
    }

    /**
     * The token that the api of that path gives.
     */
    public Observable<PhotoTokenEntity> getToken(String tokenApi) {
        return sendEncryptXHttpRequest(tokenApi, new HashMap<>(), PhotoTokenEntity.class, HttpMethod.GET, false)
                .toObservable();
    }
}

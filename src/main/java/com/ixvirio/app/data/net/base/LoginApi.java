/*
 * Logs a user in by wrapping a queued POST to the "v2/login2" endpoint in an RxJava Observable
 * that emits one AppModelEntity. Nothing is sent until something subscribes, and each subscription
 * sends its own request. The reply body is decrypted with CryptoUtils before Gson maps it. HTTP
 * errors reported to the response object become a BaseApiException through the inherited error
 * translation.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.MainBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.utils.crypto.CryptoUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 App登录Api
 */
public class LoginApi extends MainBaseApi{

    @Inject
    public LoginApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The subscriber receives one AppModelEntity followed by completion, or a single error.
     */
    public Observable<AppModelEntity> login(String userName, String password){
        return Observable.create(new Observable.OnSubscribe<AppModelEntity>() {
            @Override
            public void call(final Subscriber<? super AppModelEntity> subscriber) {

                subscriber.onStart();

                // The URL is resolved once per subscription and kept final so both callbacks
                // report errors against the same address.
                final String url = creatorUrl("v2/login2");
                final JsonObjectResponse objectResponse = new JsonObjectResponse(mContext){
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // A null decryption result is reported below as a BaseApiException with no
                        // details. No isSuccess check runs on the decrypted object, so any
                        // non-null result is mapped straight into AppModelEntity.
                        final JSONObject jsonObject = CryptoUtils.decryptToJson(response);
                        if(jsonObject != null){
                            AppModelEntity userEntity = mGson.fromJson(jsonObject.toString(), AppModelEntity.class);
                            subscriber.onNext(userEntity);
                            subscriber.onCompleted();
                        } else {
                            BaseApiException baseApiException = new BaseApiException();
                            subscriber.onError(baseApiException);
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpErrorPostInfo) {
                        super.onError(httpErrorPostInfo);

                        // The URL, the subscriber wrapped in a WeakReference and the raw error
                        // info go to transformHttpError, whose result becomes the cause carried by
                        // the exception.
                        BaseApiException baseApiException = new BaseApiException(
                                transformHttpError(url, new WeakReference<>(subscriber), httpErrorPostInfo)
                        );
                        subscriber.onError(baseApiException);
                    }
                };

                // Only the username and password are sent, as request parameters with a JSON media
                // type.
                Map<String, String> params = new HashMap<>();
                params.put("username", userName);
                params.put("password", password);
                // The request is queued, so call() returns at once and the callbacks above run
                // later, when the reply arrives.
                createRequestBuilder()
                        .url(url)
                        .response(objectResponse)
                        .method("POST")
                        .mediaType("application/json; charset=utf-8")
                        .params(params).build()
                        .startInQueue(createConfigure());
            }

        });
    }

}

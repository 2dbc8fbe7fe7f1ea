/*
 * Registers an account by phone: the mobile number, password and verification code are POSTed to
 * "v2/regist_phone", and the result comes back as one UserEntity through an RxJava Observable. The
 * reply is decrypted with CryptoUtils, then checked with isSuccess before Gson maps its "data"
 * object. Failures of either the request or that check surface as a BaseApiException.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.ixvirio.app.data.entity.UserEntity;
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

public class RegisterApi extends MainBaseApi {

    @Inject
    public RegisterApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Nothing is sent until subscription. Each subscriber triggers its own request and receives
     * one user followed by completion, or a single error.
     */
    public Observable<UserEntity> register(String mobile, String password, String verifyCode){

        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(final Subscriber<? super UserEntity> subscriber) {
                subscriber.onStart();

                // url is effectively final, so both callbacks below can capture it for error
                // reporting.
                String url = creatorUrl("v2/regist_phone");
                JsonObjectResponse objectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // The outcome is chosen in order. A null decryption result gives a bare
                        // exception. A decrypted object that passes isSuccess is mapped from its
                        // "data" field. A failing one with an "error" key gives a detailed
                        // exception from createHttpErrorInfo, and anything else gives a bare one.
                        JSONObject jsonObject = CryptoUtils.decryptToJson(response);
                        if(jsonObject != null){
                            if (isSuccess(jsonObject)) {
                                UserEntity userEntity = mGson.fromJson(jsonObject.optJSONObject("data").toString(), UserEntity.class);
                                subscriber.onNext(userEntity);
                                subscriber.onCompleted();
                            } else if (jsonObject.has("error")) {
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), jsonObject)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpErrorPostInfo) {
                        super.onError(httpErrorPostInfo);
                        // HTTP errors take the same path as in the other calls: the URL, the
                        // subscriber in a WeakReference and the raw error info go to
                        // transformHttpError.
                        subscriber.onError(new BaseApiException(transformHttpError(url,new WeakReference<>(subscriber),httpErrorPostInfo)));
                    }
                };

                // The request fields are mobile, password and verify_code, sent with a JSON media
                // type.
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("password", password);
                params.put("verify_code", verifyCode);
                // The request is queued, so the subscription returns at once and the callbacks run
                // when the reply arrives.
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

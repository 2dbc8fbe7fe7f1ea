/*
 * HTTP base for red-packet endpoints. creatorUrl is overridden so every URL comes from
 * UrlCreator.creatorRedPacketApi. send wraps one queued JSON request in an RxJava Observable. The
 * JsonObjectResponse callbacks route the outcome to the subscriber that started it.
 */
package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RedPacketBaseApi extends BaseApi {

    public RedPacketBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler baseHandler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, baseHandler);
    }


    @Override
    protected String creatorUrl(String api) {
        return mUrlCreator.creatorRedPacketApi(api);
    }

    /**
     * One request to a red-packet endpoint: on a success answer emits what data(answer) reads
     * and completes; a failure answer or a transport error ends in a BaseApiException.
     */
    protected <T> Observable<T> send(final String method, final String api, final Map<String, String> params,
                                     final Func1<JSONObject, T> data) {
        // Observable.create defers the work: the URL, callback and request are built and queued
        // again for each subscriber, and nothing is sent before subscribe.
        return Observable.create((Subscriber<? super T> subscriber) -> {
            // Resolved once per subscription and reused in both error paths, so the error info
            // names the URL that was requested.
            final String url = creatorUrl(api);
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject result) {
                    // The base-class success handling runs before the subscriber is told anything.
                    super.onSuccess(result);
                    // A null body gives a BaseApiException with no error info, since there is
                    // nothing to build it from. A non-null body that isSuccess rejects goes
                    // through createHttpErrorInfo instead.
                    if (result != null && isSuccess(result)) {
                        subscriber.onNext(data.call(result));
                        subscriber.onCompleted();
                    } else if (result != null) {
                        // The error info gets the subscriber only through a WeakReference, so it
                        // holds no strong reference to it.
                        subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result, false)));
                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                }

                @Override
                public void onError(HttpErrorInfo error) {
                    super.onError(error);
                    // Transport failures are converted by transformHttpError, so both failure
                    // kinds reach the subscriber as BaseApiException.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error, false)));
                }
            };
            // The body goes out with a JSON media type, the given method and the params map, and
            // is queued with the configuration from createConfigure.
            createRequestBuilder().url(url).response(response).method(method)
                    .mediaType("application/json; charset=utf-8").params(params).build()
                    .startInQueue(createConfigure());
        });
    }
}

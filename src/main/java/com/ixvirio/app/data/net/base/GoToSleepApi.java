/*
 * Sends one GET to the v2/fun/sleep endpoint per subscription and reports through an RxJava 1
 * Observable<Boolean> whether a usable reply came back. The reply body itself is not forwarded. A
 * non-null result from CryptoUtils.decryptToJson yields a single true followed by completion; a
 * null result or a transport error ends the stream with BaseApiException.
 */
package com.ixvirio.app.data.net.base;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.MainBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.utils.crypto.CryptoUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class GoToSleepApi extends MainBaseApi {
    @Inject
    public GoToSleepApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessProxy) {
        super(context, paramsProcessor, errorProcessProxy);
    }

    /**
     * Never emits false: failure reaches the subscriber only through onError, so callers should
     * treat completion after true as success.
     */
    public Observable<Boolean> goToSleep() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // onStart runs before the URL is built and before any request is queued.
                subscriber.onStart();
                String url = creatorUrl("v2/fun/sleep");
                LogUtil.d("goToSleep:call {}", url);
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // The reply is passed through CryptoUtils.decryptToJson before it is
                        // inspected, and a null return, whatever its cause, is the only failure
                        // signal on this path.
                        JSONObject result = CryptoUtils.decryptToJson(response);
                        if (result != null) {
                            LogUtil.d("goToSleep: {} ", result.toString());
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.e("goToSleep:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // Uses the three-argument transformHttpError; the subscriber is wrapped
                        // weakly so that the error helper does not hold on to it.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                        LogUtil.e("goToSleep:  ");
                    }
                };

                // Empty map: the request carries no parameters of its own.
                HashMap<String, String> params = new HashMap<>();
                createRequestBuilder().url(url).response(jsonObjectResponse).get()
                        .mediaType("application/json; charset=utf-8").params(params).build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

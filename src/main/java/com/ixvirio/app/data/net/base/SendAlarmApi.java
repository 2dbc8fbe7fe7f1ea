/*
 * Sends an alarm request to the v2/fun/alarm endpoint and reports the outcome through an RxJava
 * Observable. alarm() defers all work until subscription. It then builds the URL with creatorUrl,
 * wraps success and failure callbacks in a JsonObjectResponse, and queues a POST using the request
 * builder and configuration inherited from MainBaseApi. The callback turns a non-null JSON reply
 * into true followed by completion, and turns anything else into a BaseApiException.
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

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class SendAlarmApi extends MainBaseApi {


    @Inject
    public SendAlarmApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<Boolean> alarm() {

        // Observable.create makes this cold: nothing is sent until someone subscribes, and each
        // subscriber triggers its own request.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                subscriber.onStart();

                final String url = creatorUrl("v2/fun/alarm");

                LogUtil.d("alarm:call {}", url);

                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result != null) {
                            LogUtil.d("alarm: {}", result.toString());
                        }
                        // A null result counts as failure, so the subscriber gets onError instead
                        // of a value. Only a non-null object yields a single true.
                        if (result != null) {
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // The subscriber is handed over only as a WeakReference, so that reference
                        // alone does not keep it from being collected. The exception wraps
                        // whatever transformHttpError returns for this URL and error.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                        LogUtil.d("alarm: {} ", errorInfo.getMsg());
                    }
                };

                // startInQueue returns before the server replies, and the Observable emits later
                // from the response callbacks above.
                createRequestBuilder().url(url)
                        .response(response)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .build()
                        .startInQueue(createConfigure());

            }
        });
    }


}

/*
 * Posts a piece of text to the v2/feedback/submit endpoint and reports the server's "result"
 * string through an RxJava 1 Observable. Subscribing builds a two-entry parameter map, the content
 * plus a fixed tag of "text", and queues a POST. The JsonObjectResponse callbacks then drive the
 * subscriber.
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
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class LogApi extends MainBaseApi {
    @Inject
    public LogApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessProxy) {
        super(context, paramsProcessor, errorProcessProxy);
    }

    /**
     * 保存记录日志
     *
     * @param content 日志内容
     */
    public Observable<String> save(final String content) {
        // content must be non-null, because its length is read while the request is built during
        // subscription.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                subscriber.onStart();
                String url = creatorUrl("v2/feedback/submit");
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // A null response emits no value but still completes, so a successful call
                        // can end with zero onNext events. optString substitutes an empty string
                        // when "result" is missing, so an emitted value can be empty.
                        if (response != null) {
                            LogUtil.d("LogUpload{}", response.toString());
                            subscriber.onNext(response.optString("result"));
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // HTTP failures end the stream with BaseApiException through
                        // transformHttpError, which holds the subscriber only weakly.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };
                Map<String, String> params = new HashMap<>();
                params.put("content", content);
                params.put("tag", "text");
                LogUtil.d("LogMessageSize():", content.length());
                // Uses method("POST") rather than get(), and attaches the content and tag map
                // through params along with the JSON media type.
                createRequestBuilder().url(url).response(jsonObjectResponse).method("POST")
                        .mediaType("application/json; charset=utf-8").params(params).build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

/*
 * Deletes a forum event reply by wrapping one POST request in an RxJava Observable that emits true
 * when the server reports success. Nothing is sent until the Observable is subscribed. Each
 * subscription builds its own URL, response callback and parameter map and then queues the
 * request, so subscribing twice sends two requests. The callback turns the JSON reply or a
 * transport failure into onNext and onCompleted, or into onError carrying a BaseApiException.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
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

public class EventReplyDeleteApi extends ForumBaseApi {

    @Inject
    public EventReplyDeleteApi(Context context,
                               XeaHttpParamsProcessor xeaHttpParamsProcessor,
                               HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<Boolean> delete(final int reply_id) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                final String url = creatorUrl("forum/v1/event/reply_delete");

                LogUtil.d("delete:call {}", url);
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("delete: {}", response.toString());
                        }
                        if (response != null) {
                            // isSuccessWithoutData comes from the base class, and only this branch
                            // completes the stream, so onCompleted is seen only for a success
                            // reply.
                            if (isSuccessWithoutData(response)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else if (response.has("error")) {
                                subscriber.onNext(false);
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpError) {
                        super.onError(httpError);
                        // Transport-level failures never reach the JSON checks; transformHttpError
                        // builds their error info from the same URL and weakly held subscriber.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), httpError)));
                        LogUtil.d("delete: {} ", httpError.getMsg());
                    }
                };
                Map<String, String> builder = new HashMap<>();
                // The id is sent as its decimal string, e.g. reply_id 42 is put in as "42".
                builder.put("reply_id", String.valueOf(reply_id));
                // The request is queued, so call returns right away and the subscriber hears
                // nothing until one of the callbacks above runs.
                createRequestBuilder()
                        .url(url)
                        .response(jsonObjectResponse)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .params(builder)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

/*
 * Reports a reply under a forum event with one POST carrying event_id, reply_id and content,
 * wrapped in an RxJava Observable that emits true on success. Work starts only at subscription,
 * and each subscriber gets its own request and callback. Unlike the delete call, any parsed body
 * that is not a success becomes a BaseApiException built from that body, and only a null body
 * yields a bare exception.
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

public class EventReportApi extends ForumBaseApi {

    @Inject
    public EventReportApi(Context context,
                          XeaHttpParamsProcessor xeaHttpParamsProcessor,
                          HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * event and replyId become decimal strings, e.g. event 7 and reply 42 send "7" and "42";
     * content goes into the map as given, so a null content becomes a null map value.
     */
    public Observable<Boolean> report(final int event, final int replyId, final String content) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                final String url = creatorUrl("forum/v1/events/reply_report");

                LogUtil.d("report:call {}", url);
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("report: {}", response.toString());
                        }
                        if (response != null) {
                            // Success is decided by the base class's isSuccessWithoutData, so no
                            // data field is read from the reply.
                            if (isSuccessWithoutData(response)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(false);
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpError) {
                        super.onError(httpError);
                        // Network or HTTP failures skip the JSON checks and are converted by
                        // transformHttpError into the exception's error info.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), httpError)));
                        LogUtil.d("report: {} ", httpError.getMsg());
                    }
                };
                // Writes all three inputs, including the free-text content, to the debug log
                // before the request is queued.
                LogUtil.d("report event_id:{},reply_id :{},content:{}", event,replyId,content);
                Map<String, String> builder = new HashMap<>();
                builder.put("event_id", String.valueOf(event));
                builder.put("reply_id", String.valueOf(replyId));
                builder.put("content", content);
                // The request is queued rather than run inline, so the subscriber receives a
                // result only when one of the callbacks above fires.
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

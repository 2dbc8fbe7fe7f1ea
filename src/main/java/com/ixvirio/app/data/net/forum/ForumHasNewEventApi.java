/*
 * Asks the forum server whether there are new events since a given scan timestamp and emits the
 * answer as a single Boolean. Nothing is sent until the Observable is subscribed. Each
 * subscription builds the URL, a JsonObjectResponse callback and a GET request carrying the
 * timestamp, then queues it. The callback ends the stream: a successful response emits one value
 * and completes. A failed response, a null body or an HTTP error calls onError with a
 * BaseApiException.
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

public class ForumHasNewEventApi extends ForumBaseApi {

    @Inject
    public ForumHasNewEventApi(Context mContext, XeaHttpParamsProcessor mXeaHttpParamsProcessor,
                               HttpErrorProcessProxy mHttpErrorProcessProxy) {
        super(mContext, mXeaHttpParamsProcessor, mHttpErrorProcessProxy);
    }

    /**
     * last_scan_ts is sent as the decimal string of the long, e.g. 1500 becomes "1500" under the
     * key last_ts.
     */
    public Observable<Boolean> hasNewEvent(long last_scan_ts) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // The URL is built inside call, so each subscription makes its own request. It is
                // final because both callbacks pass it into the error info they build.
                final String url = creatorUrl("forum/v1/event/has_new");
                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getEvent: {}", response.toString());
                            if (isSuccess(response)) {
                                JSONObject object = response.optJSONObject("data");
                                // A data object without has_new counts as no new events, so the
                                // subscriber still gets exactly one value followed by completion.
                                if (object.has("has_new")) {
                                    Boolean hasNew = object.optBoolean("has_new");
                                    subscriber.onNext(hasNew);
                                } else {
                                    subscriber.onNext(false);
                                }
                                subscriber.onCompleted();
                            } else {
                                // With an error field, createHttpErrorInfo builds the exception
                                // from the URL, a weak reference to the subscriber and the
                                // response. Without one, a bare BaseApiException is raised.
                                if (response.has("error")) {
                                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                                    LogUtil.d("getEvent:  ");
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getEvent:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Transport failures have no JSON body to read, so they go through
                        // transformHttpError instead of createHttpErrorInfo. Here it gets an extra
                        // false argument that the index list call does not pass.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo, false)));
                        LogUtil.d("getEvent: {} ", errorInfo.getMsg());
                    }

                };

                // The request carries a single parameter, last_ts.
                Map<String, String> map = new HashMap<>();
                map.put("last_ts", String.valueOf(last_scan_ts));

                // Queuing the request is the last step of call; the subscriber is signalled only
                // from the response callbacks above.
                createRequestBuilder().url(url)
                        .response(o)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build().startInQueue(createConfigure());

            }
        });

    }


}

/*
 * Fetches one page of forum events from the "forum/v1/events/list_all" endpoint as an RxJava 1
 * Observable. Nothing is sent until subscription: each subscribe builds the URL, a JSON response
 * handler and the limit/offset map, then queues a GET through the request builder inherited from
 * ForumBaseApi. On a successful body the handler emits one list and completes; otherwise it
 * signals a BaseApiException, carrying error details built by the base class when the body or
 * transport supplies them. mGson must be injected before a response arrives, because parsing uses
 * it.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.forum.ForumEventEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ForumEventListApi extends ForumBaseApi {

    /**
     * The dependencies go straight to ForumBaseApi; mGson is not among them and is set afterwards
     * by the factory or members injector.
     */
    @Inject
    public ForumEventListApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * limit and offset are sent unchecked as decimal strings, e.g. limit 20 and offset 40 become
     * the parameters "20" and "40".
     */
    public Observable<List<ForumEventEntity>> getEventList(final int limit, final int offset) {
        return Observable.create(new Observable.OnSubscribe<List<ForumEventEntity>>() {
            @Override
            public void call(final Subscriber<? super List<ForumEventEntity>> subscriber) {
                // The URL is built per subscription and captured by both callbacks, so any error
                // info refers to the URL actually requested.
                final String url = creatorUrl("forum/v1/events/list_all");
                JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (null != response) {
                            // Success is judged from the body by the base class, so an HTTP-level
                            // success can still end in onError below.
                            if (ForumEventListApi.this.isSuccess(response)) {
                                // Starting empty means a success body whose data object lacks
                                // "list" emits an empty list, not null.
                                List<ForumEventEntity> list = new ArrayList<ForumEventEntity>();
                                JSONObject object = response.optJSONObject("data");
                                if (object.has("list")) {
                                    // The anonymous TypeToken keeps the generic element type, so
                                    // Gson builds ForumEventEntity objects rather than untyped
                                    // maps.
                                    list = ForumEventListApi.this.mGson.fromJson(object.optJSONArray("list").toString(), new TypeToken<List<ForumEventEntity>>() {
                                    }.getType());
                                }
                                // On this path the subscriber gets exactly one onNext followed by
                                // onCompleted.
                                subscriber.onNext(list);
                                subscriber.onCompleted();
                            } else {
                                if (response.has("error")) {
                                    // Detailed error info is built only when the body has an
                                    // "error" key; the subscriber is wrapped in a WeakReference,
                                    // so the error helper does not hold it strongly.
                                    subscriber.onError(new BaseApiException(ForumEventListApi.this.createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Transport-level failures are converted by the base class's
                        // transformHttpError and always reach the subscriber as a
                        // BaseApiException.
                        subscriber.onError(new BaseApiException(ForumEventListApi.this.transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("limit", String.valueOf(limit));
                map.put("offset", String.valueOf(offset));
                // The request is only queued here; the result arrives later through the onSuccess
                // or onError callbacks above.
                createRequestBuilder().url(url).response(o).get().params(map).build().startInQueue(createConfigure());
            }
        });
    }
}

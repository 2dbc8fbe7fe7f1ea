/*
 * Loads one page of forum groups from "forum/v1/group/group_list" as a cold RxJava 1 Observable.
 * Each subscription builds the URL, a JSON response handler and a limit/offset map, then queues a
 * GET through ForumBaseApi's request builder. A body judged successful yields one parsed list
 * followed by completion. Any other outcome is reported as a BaseApiException, with error info
 * from the base class when the body has an "error" key or the transport reports a failure. Parsing
 * uses the injected mGson, so field injection must be complete before subscribing.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.forum.ForumGroupEntity;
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

public final class ForumGroupApi extends ForumBaseApi {

    /**
     * The dependencies are handed to ForumBaseApi; mGson arrives separately, through field
     * injection.
     */
    @Inject
    public ForumGroupApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Both paging values are sent unchecked as strings; for example, limit 10 and offset 0 send
     * "10" and "0".
     */
    public Observable<List<ForumGroupEntity>> getGroupList(final int limit, final int offset) {
        return Observable.create(new Observable.OnSubscribe<List<ForumGroupEntity>>() {
            @Override
            public void call(final Subscriber<? super List<ForumGroupEntity>> subscriber) {
                // Built once per subscription and captured by the callbacks, so error details name
                // this exact URL.
                final String url = creatorUrl("forum/v1/group/group_list");
                JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (null != response) {
                            // Success is decided from the body by the base class, so an HTTP
                            // success can still end in an error here.
                            if (ForumGroupApi.this.isSuccess(response)) {
                                // The list stays empty when the data object has no "list" key, so
                                // subscribers see an empty list rather than null.
                                List<ForumGroupEntity> list = new ArrayList<>();
                                JSONObject object = response.optJSONObject("data");
                                if (object.has("list")) {
                                    // The TypeToken preserves the List<ForumGroupEntity> type for
                                    // Gson, which otherwise could not see the element type.
                                    list = ForumGroupApi.this.mGson.fromJson(object.optJSONArray("list").toString(), new TypeToken<List<ForumGroupEntity>>() {
                                    }.getType());
                                }
                                // Only one list is emitted per subscription, followed immediately
                                // by completion.
                                subscriber.onNext(list);
                                subscriber.onCompleted();
                            } else {
                                if (response.has("error")) {
                                    // Error details are built only when "error" is present; the
                                    // WeakReference keeps the error helper from holding the
                                    // subscriber strongly.
                                    subscriber.onError(new BaseApiException(ForumGroupApi.this.createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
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
                        // Transport failures pass through the base class's transformHttpError and
                        // always end the stream with a BaseApiException.
                        subscriber.onError(new BaseApiException(ForumGroupApi.this.transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("limit", String.valueOf(limit));
                map.put("offset", String.valueOf(offset));
                // This only queues the request; the subscriber is notified later from the
                // callbacks defined above.
                createRequestBuilder().url(url).response(o).get().params(map).build().startInQueue(createConfigure());
            }
        });
    }
}

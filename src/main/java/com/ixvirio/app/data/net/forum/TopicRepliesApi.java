/*
 * Fetches a page of replies for a forum topic as an rx Observable. Each subscription builds a
 * fresh response handler and queues a new GET request, so the data is fetched per subscriber. A
 * successful body's "data" object is parsed with the injected mGson, and its list is emitted
 * before completion. Failures arrive as BaseApiException: either built from the body's error
 * fields or converted from the transport error.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.data.entity.forum.RepliesEntityList;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class TopicRepliesApi extends ForumBaseApi {

    @Inject
    public TopicRepliesApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The parameters are a topic id, a sort order, the id of the last reply already loaded (used
     * as a paging cursor), and a page size. All are sent as strings.
     */
    public Observable<List<ForumRepliesEntity>> getTopicReplies(int detailId, int order, int lastId, int limit) {
        return Observable.create(new Observable.OnSubscribe<List<ForumRepliesEntity>>() {
            @Override
            public void call(final Subscriber<? super List<ForumRepliesEntity>> subscriber) {
                final String url = creatorUrl("forum/v1/topic/topic_replies");
                LogUtil.d("getTopicReplies: {}", url);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (null != response) {
                            LogUtil.d("getTopicReplies: {}", response.toString());
                        }
                        if (null != response) {
                            // A successful body emits exactly one list and then completes. A body
                            // with an "error" key carries its server info into the exception; any
                            // other failed body, or a null body, gives a bare BaseApiException.
                            if (isSuccess(response)) {
                                RepliesEntityList entity = mGson.fromJson(response.optJSONObject("data").toString(), RepliesEntityList.class);
                                subscriber.onNext(entity.getList());
                                subscriber.onCompleted();
                            } else if (response.has("error")) {
                                // The subscriber is passed through a WeakReference, so the error
                                // helper does not keep the subscriber alive.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // Network-level failures are converted by transformHttpError so
                        // subscribers see the same exception type as for server errors.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                        LogUtil.d("getTopicReplies: {} ", error.getMsg());
                    }
                };

                Map<String, String> map = new HashMap<>();
                map.put("topic_id", String.valueOf(detailId));
                map.put("order_by", String.valueOf(order));
                map.put("last_reply_id", String.valueOf(lastId));
                map.put("limit", String.valueOf(limit));

                // The handler is built first because the request builder takes it. startInQueue
                // queues the call rather than running it inline, so results come back through the
                // handler.
                createRequestBuilder().url(url)
                        .response(response).method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(map).build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

/*
 * Fetches a forum topic's details and the pending-review topic, and calls the share-check
 * endpoint, with each call returned as an Observable built on the inherited forum request builder.
 * Every method waits until subscription, then builds the URL with creatorUrl, attaches a
 * JsonObjectResponse handler and queues the request with createConfigure. The two topic calls
 * parse the "data" object of a successful reply into ForumTopicEntity using the injected Gson. The
 * share check looks only at the success status. Failures become BaseApiException, carrying error
 * info when the reply or the transport error supplies it.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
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

public class ForumTopicApi extends ForumBaseApi {
    //请求获取社区帖子详情
    public static final String API_FORUM_TOPIC_GET = "forum/v1/topics/get";
    //检查帖子分享
    public static final String API_FORUM_TOPIC_SHARE_CHECK = "forum/v1/share/check";
    /**
     * The constructor does not assign mGson, which the topic methods use. It is filled in
     * afterwards through BaseApi_MembersInjector, so an instance needs that injection before
     * getTopic or getTopicReview is subscribed.
     */
    @Inject
    public ForumTopicApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 获取帖子详情
     *
     * @param detailId 帖子id
     */
    public Observable<ForumTopicEntity> getTopic(int detailId) {
        // This log line runs when the Observable is created. The request itself only starts when
        // it is subscribed.
        LogUtil.d("getForumTopic: {} ", detailId);
        return Observable.create(new Observable.OnSubscribe<ForumTopicEntity>() {
            @Override
            public void call(final Subscriber<? super ForumTopicEntity> subscriber) {
                final String url = creatorUrl(API_FORUM_TOPIC_GET);
                LogUtil.d("getForumTopic:call {}", url);

                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getForumTopic: {}", response.toString());
                        }
                        if (response != null) {
                            // isSuccess is used here, not isSuccessWithoutData, because this reply
                            // carries a payload under "data" that is turned into the entity.
                            if (isSuccess(response)) {
                                // The org.json object is turned back into text so that Gson, which
                                // does not read org.json types, can parse it into
                                // ForumTopicEntity.
                                ForumTopicEntity entity = mGson.fromJson(response.optJSONObject("data").toString(),
                                        ForumTopicEntity.class);
                                subscriber.onNext(entity);
                                subscriber.onCompleted();
                            } else {
                                // A failed reply that has an "error" field produces an exception
                                // with server error info built from it. Without that field, a bare
                                // exception is raised.
                                if (response.has("error")) {
                                    subscriber.onError(
                                            new BaseApiException(
                                                    createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)
                                            )
                                    );
                                    LogUtil.d("getForumTopic:  ");
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            // A null body is reported as a failure with no error info.
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getForumTopic:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Network or HTTP failures are converted by transformHttpError. The
                        // subscriber is wrapped in a WeakReference, as in the other callbacks.
                        subscriber.onError(
                                new BaseApiException(
                                        transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)
                                )
                        );
                        LogUtil.d("getForumTopic: {} ", errorInfo.getMsg());
                    }
                };
                // The id is sent as a decimal string, so topic 1057 goes out as "1057" under
                // "topic_id".
                Map<String, String> param = new HashMap<>();
                param.put("topic_id", String.valueOf(detailId));
                createRequestBuilder()
                        .url(url)
                        .response(o)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(param)
                        .build()
                        .startInQueue(createConfigure());
            }
        });

    }
    //请求获取社区待审核帖子
    public static final String API_FORUM_REVIEW_GET = "xforum/v2/check/get_topic";
    /**
     * 获取社区待审核帖子
     *
     * @param detailId 作为uid提交
     */
    public Observable<ForumTopicEntity> getTopicReview(int detailId) {
        // Logs under the same "getForumTopic" tag as getTopic, so the log lines of the two methods
        // look alike.
        LogUtil.d("getForumTopic: {} ", detailId);
        return Observable.create(new Observable.OnSubscribe<ForumTopicEntity>() {
            @Override
            public void call(final Subscriber<? super ForumTopicEntity> subscriber) {
                // Differs from getTopic only in the endpoint, the parameter key and the POST
                // method. Reply handling is identical, including parsing "data" into
                // ForumTopicEntity.
                final String url = creatorUrl(API_FORUM_REVIEW_GET);
                LogUtil.d("getForumTopic:call {}", url);

                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getForumTopic: {}", response.toString());
                        }
                        if (response != null) {
                            if (isSuccess(response)) {
                                // The review reply is expected to have the same "data" shape as a
                                // topic detail, because it is parsed into the same entity class.
                                ForumTopicEntity entity = mGson.fromJson(response.optJSONObject("data").toString(),
                                        ForumTopicEntity.class);
                                subscriber.onNext(entity);
                                subscriber.onCompleted();
                            } else {
                                if (response.has("error")) {
                                    subscriber.onError(
                                            new BaseApiException(
                                                    createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)
                                            )
                                    );
                                    LogUtil.d("getForumTopic:  ");
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getForumTopic:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        subscriber.onError(
                                new BaseApiException(
                                        transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)
                                )
                        );
                        LogUtil.d("getForumTopic: {} ", errorInfo.getMsg());
                    }
                };
                Map<String, String> param = new HashMap<>();
                param.put("uid", String.valueOf(detailId));
                // A POST with a JSON media type, where getTopic sends a GET.
                createRequestBuilder()
                        .url(url)
                        .response(o)
                        .method("POST")
                        .mediaType("application/json; charset=utf-8")
                        .params(param)
                        .build()
                        .startInQueue(createConfigure());
            }
        });

    }


    /**
     * Emits true and completes when the share-check reply reports success. Every other outcome
     * ends in a BaseApiException, so this Observable never emits false.
     */
    public Observable<Boolean> checkShareTopic() {
        // Uses the same deferred pattern as the methods above, written as a lambda. No parameters
        // are set on this request.
        return Observable.create(subscriber -> {
            final String url = creatorUrl(API_FORUM_TOPIC_SHARE_CHECK);
            createRequestBuilder()
                    .url(url)
                    .response(new JsonObjectResponse(mContext) {
                        @Override
                        public void onError(HttpErrorInfo errorInfo) {
                            super.onError(errorInfo);
                            subscriber.onError(
                                    new BaseApiException(
                                            transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)
                                    )
                            );
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            super.onSuccess(response);
                            if (response != null) {
                                // Only the success status counts. No data is read from the reply.
                                if (isSuccessWithoutData(response)) {
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                } else {
                                    // A reply carrying an "error" field gives error info built
                                    // from the reply, and any other failed reply gives a bare
                                    // exception.
                                    if (response.has("error")) {
                                        subscriber.onError(
                                                new BaseApiException(
                                                        createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)
                                                )
                                        );
                                    } else {
                                        subscriber.onError(new BaseApiException());
                                    }
                                }
                            } else {
                                // A null body is treated as failure.
                                subscriber.onError(new BaseApiException());
                            }
                        }
                    })
                    .method("GET")
                    .mediaType("application/json; charset=utf-8")
                    .build()
                    .startInQueue(createConfigure());
        });
    }

}

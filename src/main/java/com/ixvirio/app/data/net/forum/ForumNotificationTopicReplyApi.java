/*
 * Fetches the topic replies tied to one notification and emits them as a single list through an
 * RxJava Observable. getReply builds the endpoint URL and a JsonObjectResponse whose callbacks
 * turn the HTTP outcome into subscriber calls, then queues a GET request carrying the notification
 * id. A successful body is parsed with the injected Gson into RepliesEntityList, and every other
 * outcome ends the stream with a BaseApiException. Nothing is sent until the Observable is
 * subscribed, and each subscription sends its own request.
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

public class ForumNotificationTopicReplyApi extends ForumBaseApi {
    /**
     * Takes the three collaborators ForumBaseApi needs; mGson, which the success path uses for
     * parsing, is set afterwards through BaseApi_MembersInjector rather than here.
     */
    @Inject
    public ForumNotificationTopicReplyApi(Context mContext, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(mContext, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 获取通知对应的话题回复
     *
     * @param id 通知ID
     * @return List<ForumRepliesEntity>
     */
    public Observable<List<ForumRepliesEntity>> getReply(final int id) {
        return Observable.create(new Observable.OnSubscribe<List<ForumRepliesEntity>>() {
            @Override
            public void call(final Subscriber<? super List<ForumRepliesEntity>> subscriber) {
                // The URL is built per subscription, and the same string is handed to both error
                // helpers so a reported failure carries the endpoint it came from.
                final  String url = creatorUrl("forum/v1/notification/topic_reply_info");

                LogUtil.d("getTopicNotificationReply: {}", url);
                JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        if (jsonObject != null) {
                            LogUtil.d("getTopicNotificationReply: {}", jsonObject.toString());
                        }

                        if (jsonObject != null) {
                            // On success the parsed reply list is emitted once and onCompleted
                            // follows, so a subscriber sees exactly one item before the stream
                            // ends.
                            if (isSuccess(jsonObject)) {
                                String temp = jsonObject.optJSONObject("data").toString();
                                RepliesEntityList repliesEntityList = mGson.fromJson(temp, RepliesEntityList.class);
                                subscriber.onNext(repliesEntityList.getReplyList());
                                subscriber.onCompleted();
                            } else {
                                // A response the server marks as failed carries server details in
                                // onError only when it has an "error" key.
                                if (jsonObject.has("error")) {
                                    // The subscriber is wrapped in a WeakReference, so the error
                                    // info built here does not by itself keep the subscriber
                                    // reachable.
                                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url,
                                            new WeakReference<Subscriber>(subscriber), jsonObject)));
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            // A null body gives a bare BaseApiException with no server details,
                            // the same as a failed response that lacks an "error" key.
                            subscriber.onError(new BaseApiException());
                            LogUtil.e("getTopicNotificationReply ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo httpErrorInfo) {
                        super.onError(httpErrorInfo);
                        // Transport-level failures go through transformHttpError instead of
                        // createHttpErrorInfo, because here there is an HttpErrorInfo rather than
                        // a response body.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber),
                                httpErrorInfo)));
                        LogUtil.e("getTopicNotificationReply: {} ", httpErrorInfo.getMsg());
                    }
                };
                Map<String, String> params = new HashMap<String, String>();
                // The id is sent as its decimal string under the noti_id key, e.g. getReply(42)
                // sends noti_id=42.
                params.put("noti_id", String.valueOf(id));
                // startInQueue only enqueues the request; results reach the subscriber later,
                // through the callbacks of o.
                createRequestBuilder()
                        .url(url)
                        .response(o)
                        .get()
                        .mediaType("application/json; charset=utf-8")
                        .params(params)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

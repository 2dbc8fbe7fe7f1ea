/*
 * Fetches the replies one user posted in one forum topic with a GET to the personal replies
 * endpoint, and sends them once as a List<ForumRepliesEntity> through an RxJava Observable. The
 * request is built and queued only when a subscriber arrives, and the JSON callbacks report to
 * that subscriber. On success, the injected Gson maps the body's data object into
 * RepliesEntityList, whose list is sent before completion. Every other outcome ends in a
 * BaseApiException.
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

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class TopicUserRepliesApi extends ForumBaseApi {

    @Inject
    public TopicUserRepliesApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<List<ForumRepliesEntity>> getUserTopicReplies(int topicId, int userId) {

        // The lambda runs once for each subscription, so subscribing twice sends two GET requests.
        return Observable.create(subscriber -> {
            final String url = creatorUrl("forum/v1/personal/user_replies_list");
            LogUtil.d("getUserTopicReplies: {}", url);
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    LogUtil.d("getTopicUserReplies: {}", response);
                    if (null != response) {
                        if (isSuccess(response)) {
                            // mGson is the base-class field set through BaseApi_MembersInjector,
                            // so this line depends on that injection having run before anything
                            // subscribes.
                            RepliesEntityList list = mGson.fromJson(response.optJSONObject("data").toString(), RepliesEntityList.class);
                            subscriber.onNext(list.getList());
                            subscriber.onCompleted();
                        } else {
                            // With an error field, createHttpErrorInfo carries the server's error
                            // and the URL into the exception; without one, the exception has no
                            // detail.
                            if (response.has("error")) {
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        }

                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                }

                @Override
                public void onError(HttpErrorInfo error) {
                    super.onError(error);
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    LogUtil.d("getUserTopicReplies: {} ", error.getMsg());
                }
            };


            // Both ids are sent as decimal strings. For example, topicId 15 and userId 302 send
            // topic_id "15" and user_id "302", and no value drops either key.
            HashMap<String, String> data = new HashMap<>();
            data.put("topic_id", String.valueOf(topicId));
            data.put("user_id", String.valueOf(userId));

            createRequestBuilder().url(url)
                    .response(response).method("GET").mediaType("application/json; charset=utf-8")
                    .params(data)
                    .build().startInQueue(createConfigure());
        });

    }
}

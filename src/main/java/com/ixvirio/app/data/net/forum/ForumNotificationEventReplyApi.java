/*
 * Exposes one Observable that loads the reply tied to an event notification. On subscription it
 * builds the event_reply_info URL, sends a GET with the id as noti_id and a JSON media type, and
 * maps the "data"."reply" object of a successful body into ForumRepliesEntity with the injected
 * Gson. Failures reach the subscriber as BaseApiException. A body carrying "error" goes through
 * createHttpErrorInfo, and transport errors go through transformHttpError.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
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

public class ForumNotificationEventReplyApi extends ForumBaseApi {
    @Inject
    public ForumNotificationEventReplyApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessor) {
        super(context, paramsProcessor, errorProcessor);
    }

    /**
     * Each subscription sends a new request. On success it emits exactly one entity and then
     * completes.
     */
    public Observable<ForumRepliesEntity> getReply(final int notificationId) {
        return Observable.create(new Observable.OnSubscribe<ForumRepliesEntity>() {
            @Override
            public void call(final Subscriber<? super ForumRepliesEntity> subscriber) {
                final String URL = creatorUrl("forum/v1/notification/event_reply_info");
                LogUtil.d("getTopicEventNotificationReply: {}", URL);

                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result != null) {
                            LogUtil.d("getTopicEventNotificationReply: {}", result.toString());
                        }
                        if (null != result) {
                            if (isSuccess(result)) {
                                // Expects both "data" and "data"."reply" to be present. If either
                                // is missing, optJSONObject returns null and the chained call
                                // throws NullPointerException here, before onNext.
                                ForumRepliesEntity entity = mGson.fromJson(result.optJSONObject("data").optJSONObject("reply").toString(), ForumRepliesEntity.class);
                                subscriber.onNext(entity);
                                subscriber.onCompleted();
                            } else if (result.has("error")) {
                                subscriber.onError(new BaseApiException(
                                        createHttpErrorInfo(URL, new WeakReference<Subscriber>(subscriber), result)));
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        } else {
                            // A null body produces a bare BaseApiException, which carries no
                            // server error details.
                            subscriber.onError(new BaseApiException());
                            LogUtil.e("getTopicEventNotificationReply ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // The exception is delivered before the log line, which reads getMsg from
                        // errorInfo.
                        subscriber.onError(new BaseApiException(transformHttpError(URL, new WeakReference<Subscriber>(subscriber), errorInfo)));
                        LogUtil.e("getTopicEventNotificationReply: {} ", errorInfo.getMsg());
                    }
                };

                Map<String, String> map = new HashMap<>();
                map.put("noti_id", String.valueOf(notificationId));

                // The request is a GET with the JSON media type set. The id goes out as the string
                // query param noti_id.
                createRequestBuilder()
                        .url(URL)
                        .response(response)
                        .get()
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

/*
 * Posts a reply to a forum event and returns the created reply as a single-item RxJava 1
 * Observable. The request goes to "forum/v1/events/events_reply" with the event id, the text and
 * an optional lover id; unlike topic replies, there is no reply-to id. Success parsing and error
 * handling follow the same pattern as topic replies. The one difference is that HTTP failures are
 * also logged before they are turned into a BaseApiException.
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

/**
 * 添加活动回复的Api
 */

public class ForumReplyEventApi extends ForumBaseApi {
    /**
     * Gson and the settings repository are set by ForumReplyEventApi_Factory only after this
     * constructor returns.
     */
    @Inject
    public ForumReplyEventApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, paramsProcessor, httpErrorProcessProxy);
    }

    /**
     * The request is sent once per subscription, not when this method is called.
     */
    public Observable<ForumRepliesEntity> addEventReply(final int eventId, final String content, final int loverId) {
        return Observable.create(new Observable.OnSubscribe<ForumRepliesEntity>() {
            @Override
            public void call(final Subscriber<? super ForumRepliesEntity> subscriber) {
                // Kept final so both callbacks can attach the URL to their error info.
                final String url = creatorUrl("forum/v1/events/events_reply");
                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        if (null != json) {
                            LogUtil.d("addEventReply {}", json.toString());
                            // Only a payload that passes the inherited isSuccess check is read for
                            // its "data" object.
                            if (isSuccess(json)) {
                                JSONObject innerJson = json.optJSONObject("data");
                                ForumRepliesEntity reply = mGson.fromJson(innerJson.toString(), ForumRepliesEntity.class);
                                // The entity keeps the raw "data" text besides the fields Gson
                                // filled in.
                                reply.setOriginJson(innerJson.toString());
                                subscriber.onNext(reply);
                                subscriber.onCompleted();
                                // Prevents the rejection path below from firing after completion.
                                return;
                            }
                            // The server rejected the reply; the body, the URL and a weak
                            // reference to the subscriber become the exception's error info.
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), json)));
                        } else {
                            // With no body, there is nothing to report beyond the bare exception.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo e) {
                        super.onError(e);
                        // Logs the error message before translating it, which the topic-reply path
                        // does not do.
                        LogUtil.d("addEventReply {}", e.getMsg());
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), e)));
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("event_id", String.valueOf(eventId));
                map.put("content", content);
                // -1 means no lover id. For example, addEventReply(5, "ok", -1) sends only
                // event_id=5 and content=ok, while a loverId of 3 adds lover_id=3.
                if (-1 != loverId) {
                    map.put("lover_id", String.valueOf(loverId));
                }

                // Queued asynchronously; the subscriber receives its events later, from the
                // response callbacks.
                createRequestBuilder()
                        .url(url)
                        .post()
                        .response(o)
                        .params(map)
                        .build()
                        .startInQueue(createConfigure())
                ;
            }
        });
    }
}

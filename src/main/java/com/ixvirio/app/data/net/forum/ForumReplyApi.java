/*
 * Posts a reply to a forum topic and returns the server's answer as an RxJava 1 Observable.
 * addReply wraps one POST in Observable.create, so nothing is sent until someone subscribes, and
 * each subscription sends its own request. When the request finishes, its JsonObjectResponse
 * callback settles the stream in one of two ways: emit a ForumRepliesEntity parsed from the "data"
 * object and complete, or fail with a BaseApiException. That exception is built from the server's
 * rejection payload or from the HTTP error. URL building, the request builder, Gson, the success
 * check and the error translation are inherited, not defined here.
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

public class ForumReplyApi extends ForumBaseApi {
    @Inject
    public ForumReplyApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, paramsProcessor, httpErrorProcessProxy);
    }

    /**
     * 话题评论
     *
     * @param topicId   话题id  必填
     * @param content   本文内容
     * @param replyToId 整型  所回复的评论id 非必须
     * @param loverId   整型  恋人id 回复恋人关键字 非必须
     */
    public Observable<ForumRepliesEntity> addReply(final int topicId, final String content, final int replyToId, final int loverId) {
        // Each subscription runs call again and posts the reply again, so resubscribing, for
        // example through retry, sends a second request.
        return Observable.create(new Observable.OnSubscribe<ForumRepliesEntity>() {
            @Override
            public void call(final Subscriber<? super ForumRepliesEntity> subscriber) {
                // Kept final because both callbacks pass the URL into the error info they build.
                final String url = creatorUrl("forum/v1/topic/reply");
                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // The base response handling runs before any event reaches the subscriber.
                        super.onSuccess(json);
                        if (null != json) {
                            LogUtil.d("addReply {} ", json.toString());
                            // The "data" object is parsed only after the inherited isSuccess check
                            // accepts the payload.
                            if (isSuccess(json)) {
                                JSONObject innerJson = json.optJSONObject("data");
                                // The org.json object is turned into text first because Gson
                                // parses strings, not JSONObject instances.
                                ForumRepliesEntity reply = mGson.fromJson(innerJson.toString(), ForumRepliesEntity.class);
                                // The raw "data" text is also kept on the entity, next to its
                                // parsed fields.
                                reply.setOriginJson(innerJson.toString());
                                LogUtil.d("forumReply.isNotiLover(): {}", reply.isNotiLover());
                                subscriber.onNext(reply);
                                subscriber.onCompleted();
                                // Returning here stops the rejection branch below from calling
                                // onError after onCompleted.
                                return;
                            }
                            // The server answered but rejected the reply, so the error info is
                            // built from the body, the URL and a weak reference to the subscriber.
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), json)));
                        } else {
                            // A null body carries no error details, so a bare exception is
                            // emitted.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo e) {
                        super.onError(e);
                        // HTTP-level failures become the same exception type, so subscribers
                        // handle both failure paths in one onError.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), e)));
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("topic_id", String.valueOf(topicId));
                map.put("content", content);
                // -1 marks an optional id as absent. For example, addReply(12, "hi", -1, 7) sends
                // topic_id=12, content=hi and lover_id=7, but no reply_to_id. Any other value,
                // including 0, is sent.
                if (-1 != replyToId) {
                    map.put("reply_to_id", String.valueOf(replyToId));
                }
                if (-1 != loverId) {
                    map.put("lover_id", String.valueOf(loverId));
                }

                // The POST is queued rather than run inline, so call returns at once and the
                // subscriber is fed later from the callbacks above.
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

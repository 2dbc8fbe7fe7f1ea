/*
 * Fetches a page of replies for an event with a GET request and emits the parsed list once through
 * an Observable, then completes. The request is built and queued only when something subscribes.
 * If the body passes isSuccess, its "data" object is turned back into text and parsed by the
 * injected mGson into a RepliesEntityList, and that object's list is emitted. A body that fails
 * the check becomes an error built from the body. A null body or an HTTP failure also ends in an
 * error. mGson is set by field injection, so it has to be in place before a response arrives.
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

public class EventRepliesApi extends ForumBaseApi {

    @Inject
    public EventRepliesApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 获取活动回复
     *
     * @param lastId  获取评论的标记，作为 last_reply_id 发送
     * @param limit   评论的条数
     * @param isHot   是否是热门评论
     * @param eventId 活动id
     * @return Observable<List<ForumRepliesEntity>>
     */
    public Observable<List<ForumRepliesEntity>> getEventReply(final int eventId, final int lastId, final int limit, final boolean isHot) {
        // The whole request is set up per subscription, so subscribing twice fetches the page
        // twice.
        return Observable.create(new Observable.OnSubscribe<List<ForumRepliesEntity>>() {
            @Override
            public void call(final Subscriber<? super List<ForumRepliesEntity>> subscriber) {
                String url = creatorUrl("forum/v1/events/event_replies");
                LogUtil.d("getEventReply: {}", url);
                // Logs all four paging inputs so a response in the log can be matched to the
                // request that produced it.
                LogUtil.d("getEventReply eventId: {} ,lastId:{} ,limit:{} ,isHot:{}", eventId, lastId, limit, isHot);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        super.onSuccess(body);
                        if (body != null) {
                            LogUtil.d("getEventReply:{}", body.toString());
                        }
                        if (body != null) {
                            // This method checks isSuccess, where the write methods use
                            // isSuccessWithoutData, and this branch then reads the "data" object.
                            if (isSuccess(body)) {
                                // mGson is a base-class field set by BaseApi_MembersInjector. An
                                // instance built only through the constructor has no Gson for this
                                // step. The data object is passed to Gson as JSON text through
                                // fromJson(String, Class).
                                RepliesEntityList repliesEntityList = mGson.fromJson(body.optJSONObject("data").toString(), RepliesEntityList.class);
                                // The whole page goes out as one onNext, not one emission per
                                // reply.
                                subscriber.onNext(repliesEntityList.getList());
                                subscriber.onCompleted();
                            } else {
                                // On a failing body no value is emitted. The subscriber gets only
                                // onError, with info built from the body.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), body)));
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // As in the other forum APIs, the subscriber goes to transformHttpError
                        // inside a WeakReference.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                        LogUtil.d("getEventReply: {} ", errorInfo.getMsg());
                    }
                };

                Map<String, String> map = new HashMap<>();
                map.put("event_id", String.valueOf(eventId));
                map.put("limit", String.valueOf(limit));
                // lastId is sent under the key last_reply_id. For example, eventId 7, limit 20 and
                // lastId 0 send "7", "20" and "0". isHot true sends "1" and false sends "0".
                map.put("last_reply_id", String.valueOf(lastId));
                map.put("is_hot", String.valueOf(isHot ? 1 : 0));

                // Uses get() on the same path that EventFavorReplyApi sends a POST to. The result
                // arrives only through the handler above.
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .get()
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build().
                        startInQueue(createConfigure());
            }
        });
    }
}

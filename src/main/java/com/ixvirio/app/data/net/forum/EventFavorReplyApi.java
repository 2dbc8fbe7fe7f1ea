/*
 * Likes or unlikes a reply on an event by sending a POST to the event replies path, and reports
 * the result as an Observable that emits one Boolean. The request is built and queued only when
 * something subscribes, and each subscription sends its own request. A body that passes
 * isSuccessWithoutData gives true and then completion. Any other non-null body gives false and
 * then an error built from that body. A null body gives a plain error. HTTP-level failures are
 * converted by transformHttpError.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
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
 * Holds no fields of its own. Its configuration comes from the ForumBaseApi constructor and from
 * field injection.
 */
public class EventFavorReplyApi extends ForumBaseApi {

    @Inject
    public EventFavorReplyApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 赞或者取消赞
     * -  event_id:活动id
     * -  reply_id:回复id
     * -  action 操作类型（isFavor 为 true 时传 0，否则传 1）
     *
     * @param eventId 活动id
     * @param replyId 回复id
     * @param isFavor 是否点赞
     * @return Observable<Boolean>
     */
    public Observable<Boolean> favorEventReply(final int eventId, final int replyId, final boolean isFavor) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // EventRepliesApi reads this same path with get(). This method sends a POST to it.
                String url = creatorUrl("forum/v1/events/event_replies");
                LogUtil.d("favorEventReply: {}", url);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        // The base handler runs before any result is passed on.
                        super.onSuccess(body);
                        if (body != null) {
                            LogUtil.d("favorEventReply: {}", body.toString());
                        }
                        if (body != null) {
                            if (isSuccessWithoutData(body)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(false);
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), body)));
                            }
                        } else {
                            // A null body emits no value, only a BaseApiException with no error
                            // info.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // The subscriber reaches transformHttpError only inside a WeakReference.
                        // The error is delivered before the message is logged.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                        LogUtil.d("favorEventReply: {} ", errorInfo.getMsg());
                    }
                };

                Map<String, String> map = new HashMap<>();
                map.put("event_id", String.valueOf(eventId));
                map.put("reply_id", String.valueOf(replyId));
                // The action value is the reverse of the flag. isFavor true sends "0" and isFavor
                // false sends "1", as the Javadoc says. For example, eventId 5 and replyId 9 with
                // isFavor true send "5", "9" and "0".
                map.put("action", String.valueOf(!isFavor ? 1 : 0));

                // The parameter map goes with a JSON media type. The result reaches the subscriber
                // only through the handler above.
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

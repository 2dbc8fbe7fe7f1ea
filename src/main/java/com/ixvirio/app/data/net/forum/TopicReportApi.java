/*
 * Sends a report about a forum topic, or about one reply in it, as a POST to the forum report
 * endpoint and gives the outcome as an RxJava Observable<Boolean>. Nothing is sent until something
 * subscribes. Each subscription builds the URL, a response handler tied to that subscriber, and
 * the parameter map, then queues the request. Success becomes true followed by completion, and
 * server or transport errors become BaseApiException.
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

public class TopicReportApi extends ForumBaseApi {

    @Inject
    public TopicReportApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * topicId and replyId travel as decimal strings. For example, topicId 42 with replyId 7 sends
     * topic_id "42" and reply_id "7", while replyId -1 sends only topic_id.
     */
    public Observable<Boolean> report(int topicId, int replyId, String content) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {


                final String url = creatorUrl("forum/v1/topic/report");
                LogUtil.d("report:call {}", url);
                // A new handler is made for each subscription, so its callbacks reach this
                // subscriber and url directly.
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("report: {}", response.toString());
                        }

                        if (null != response) {
                            // Success is judged from the response alone and no payload is parsed,
                            // so true is the only value sent on this path.
                            if (isSuccessWithoutData(response)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                // With an error field, subscribers get false first and then a
                                // BaseApiException built from that error and the request URL. A
                                // body with neither success nor an error field gives a
                                // BaseApiException with no detail.
                                if (response.has("error")) {
                                    subscriber.onNext(false);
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
                        // The subscriber is passed only through a WeakReference, which by itself
                        // does not keep it reachable.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                        LogUtil.d("report: {} ", error.getMsg());
                    }
                };


                Map<String, String> data = new HashMap<>();
                data.put("topic_id", String.valueOf(topicId));
                // -1 means the report targets the topic itself, not a reply
                if (-1 != replyId)
                    data.put("reply_id", String.valueOf(replyId));
                data.put("content", content);

                createRequestBuilder().url(url)
                        .response(response).method("POST").mediaType("application/json; charset=utf-8")
                        .params(data)
                        .build().startInQueue(createConfigure());


            }
        });
    }
}

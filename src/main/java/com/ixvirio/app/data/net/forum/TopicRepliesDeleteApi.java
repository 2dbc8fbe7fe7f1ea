/*
 * Deletes one forum reply with a POST and reports the outcome as an rx Observable<Boolean>. Each
 * subscription queues a new request. The server body is judged by isSuccessWithoutData, so no
 * "data" payload is needed for success.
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

public class TopicRepliesDeleteApi extends ForumBaseApi {
    @Inject
    public TopicRepliesDeleteApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Success emits true and then completes. A non-null body that fails the check emits false and
     * then an error built from the body. A null body or a transport failure ends with an error
     * only.
     */
    public Observable<Boolean> delete(int replyId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                final String url = creatorUrl("forum/v1/topic/reply_delete");
                LogUtil.d("delete:call {}", url);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (null != response) {
                            LogUtil.d("delete: {}", response.toString());
                        }
                        if (null != response) {
                            if (isSuccessWithoutData(response)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(false);
                                // The error info comes from the response body, and the subscriber
                                // is passed weakly so the helper does not hold it.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // Transport errors are converted into the same BaseApiException type used
                        // for server-side failures.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                        LogUtil.d("delete: {} ", error.getMsg());
                    }
                };
                Map<String, String> map = new HashMap<>();
                map.put("reply_id", String.valueOf(replyId));

                // The reply id is sent as a string parameter. The request is queued, so the
                // handler above receives the result later.
                createRequestBuilder().url(url)
                        .response(response).method("POST")
                        .mediaType("application/json; charset=utf-8")
                        .params(map).build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

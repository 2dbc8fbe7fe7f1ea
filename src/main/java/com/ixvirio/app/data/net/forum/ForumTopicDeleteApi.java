/*
 * Deletes a forum topic by POSTing its id as JSON and reports the outcome through an RxJava
 * Observable<Boolean>. The request is built and queued only when a subscriber subscribes. The
 * JsonObjectResponse callbacks then map the server reply or a transport failure onto that
 * subscriber, using the base class helpers createHttpErrorInfo and transformHttpError, which
 * receive the subscriber through a WeakReference.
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

public class ForumTopicDeleteApi extends ForumBaseApi {

    @Inject
    public ForumTopicDeleteApi(Context context,
                                 XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                 HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 删除帖子接口
     */
    public Observable<Boolean> delete(int replyId) {
        // Nothing is sent until subscription, and each new subscriber triggers its own POST, so
        // resubscribing after an error repeats the delete request.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Both callbacks capture url so that the error info can name the endpoint that
                // failed.
                String url = creatorUrl("forum/v1/topic/delete");
                LogUtil.d("delete:call {}", url);

                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);

                        if (object != null) {
                            LogUtil.d("delete:{}", object.toString());
                        }

                        //防止获取data为null时JSONObject获取为空，出现异常
                        if (object == null) {
                            // A null body gets a bare BaseApiException carrying no server error
                            // details.
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccessWithoutData(object)) {
                            // A reply that is not a success and has no "error" key ends the
                            // stream with an error. Only the success branch completes the
                            // stream.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else if (object.has("error")) {
                            // On an error reply the subscriber receives false before the error, so
                            // a caller that handles only onNext still sees the failed delete.
                            subscriber.onNext(false);
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), object)));
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // A transport failure with no JSON reply goes through transformHttpError
                        // instead of createHttpErrorInfo.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<>(subscriber), error)));
                        LogUtil.d("delete: {} ", error.getMsg());
                    }
                };

                Map<String, String> params = new HashMap<>();
                // The replyId argument is sent under the key topic_id as a decimal string, e.g. 42
                // becomes "42".
                params.put("topic_id", String.valueOf(replyId));
                // The request is queued asynchronously, so call returns at once and the result
                // arrives later through the response callbacks.
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .method("POST")
                        .mediaType("application/json; charset=utf-8")
                        .params(params)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }

}

/*
 * Sends a favor operation on a forum object as a POST and reports the result through an RxJava
 * Observable that emits one Boolean. Nothing is sent until something subscribes, because the
 * request is built and queued inside the OnSubscribe callback, so each subscription sends its own
 * request. The JSON response handler sets the outcome. A body that passes isSuccessWithoutData
 * gives true and then completion. A body with an "error" key gives false and then an error. Any
 * other body, or a null body, gives only an error. Transport failures pass through
 * transformHttpError before they reach the subscriber.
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

public class CollectApi extends ForumBaseApi {
    /**
     * Relative path passed to creatorUrl to build the full request URL. It is the only endpoint
     * this class calls.
     */
    private static final String API_FORUM_FAVOR = "forum/v1/favor/operation";

    /**
     * All three dependencies go straight to ForumBaseApi. This class holds no instance state of
     * its own.
     */
    @Inject
    public CollectApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 收藏操作
     * -  outer_id
     * -  outer_type
     * -  action 操作类型
     *
     * @param outerId   收藏对象id
     * @param outerType 收藏对象类型
     * @param action    操作类型
     * @return Observable<Boolean>
     */
    public Observable<Boolean> favor(final int outerId, final int outerType, final int action) {
        // Each subscriber gets its own url, response handler and request, so one returned
        // Observable can be subscribed more than once.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                String url = creatorUrl(API_FORUM_FAVOR);
                LogUtil.d("favor:call {}", url);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject body) {
                        // The base handler runs first, before the subscriber hears anything about
                        // the response.
                        super.onSuccess(body);
                        if (body != null) {
                            LogUtil.d("favor: {}", body.toString());
                        }
                        if (body != null) {
                            // The success check comes first. Only a body that fails it is checked
                            // for an "error" key.
                            if (isSuccessWithoutData(body)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else if (body.has("error")) {
                                // In this case the subscriber gets onNext(false) before onError.
                                // The other failure branches emit no value.
                                subscriber.onNext(false);
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), body)));
                            } else {
                                // A non-null body that neither passes the success check nor has an
                                // "error" key ends with a plain BaseApiException that carries no
                                // error info.
                                subscriber.onError(new BaseApiException());
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // The subscriber is wrapped in a WeakReference before it goes to the error
                        // helper. The debug log is written after the error has been delivered.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                        LogUtil.d("favor: {} ", errorInfo.getMsg());
                    }
                };

                // Each int is sent as a decimal string. For example, outerId 42, outerType 1 and
                // action 0 become "42", "1" and "0".
                Map<String, String> map = new HashMap<>();
                map.put("outer_id", String.valueOf(outerId));
                map.put("outer_type", String.valueOf(outerType));
                map.put("action", String.valueOf(action));
                // The request is started with the base class's configuration. Its result reaches
                // the subscriber only through the handler above.
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .method("POST")
                        .mediaType("application/json; charset=utf-8")
                        .params(map)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

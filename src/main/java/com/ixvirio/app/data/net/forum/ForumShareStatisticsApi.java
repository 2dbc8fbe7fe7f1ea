/*
 * Reports one share event of a forum item to the forum server and returns the outcome as an
 * Observable of Boolean. Nothing is sent until a subscriber arrives. Each subscription then builds
 * the URL, a JSON response handler and a POST request, and queues the request with the inherited
 * configuration. The handler turns a successful reply into true followed by completion. Any
 * server-side or transport failure becomes a BaseApiException carrying error info built from the
 * URL and the subscriber.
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
 * 论坛分享统计
 */
public class ForumShareStatisticsApi extends ForumBaseApi {
    @Inject
    public ForumShareStatisticsApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * 上报分享统计
     */
    public Observable<Boolean> shareStatics(int id, int shareType,int shareChannel) {
        // Observable.create defers the request to subscription time, so every subscription posts
        // its own report, and subscribing twice sends two reports.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The relative path is resolved by the inherited creatorUrl, and the result is
                // kept final so that both callbacks below can use it in their error info.
                final String url = creatorUrl("forum/v1/share/count");
                LogUtil.d("shareStatics:call {}", url);

                final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("shareStatics: {}", response.toString());
                        }
                        if (response != null) {
                            // Only the success status of the reply is checked. No payload is read
                            // from it.
                            if (isSuccessWithoutData(response)) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } else {
                                // On a failed reply the subscriber gets false first and then the
                                // error, so a consumer sees the value and then the termination.
                                subscriber.onNext(false);
                                subscriber.onError(
                                        new BaseApiException(
                                                createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)
                                        )
                                );
                            }
                        } else {
                            // A null body counts as a failure and is reported with an exception
                            // that carries no error info.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Transport-level failures go through transformHttpError. The subscriber
                        // is passed in a WeakReference, so holding the error info does not by
                        // itself keep the subscriber reachable.
                        subscriber.onError(
                                new BaseApiException(
                                        transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)
                                )
                        );
                        LogUtil.d("shareStatics: {} ", errorInfo.getMsg());
                    }
                };
                LogUtil.d("shareStatics is:{},share_type :{},share_channel:{}",id,shareType,shareChannel);
                // All three values are sent as decimal strings. For example, id 42, share type 1
                // and channel 3 go out as "42", "1" and "3".
                Map<String, String> param = new HashMap<>();
                param.put("id", String.valueOf(id));
                param.put("share_type", String.valueOf(shareType));
                param.put("share_channel", String.valueOf(shareChannel));
                createRequestBuilder()
                        .url(url)
                        .response(o)
                        .post()
                        .mediaType("application/json; charset=utf-8")
                        .params(param)
                        .build()
                        .startInQueue(createConfigure());
            }
        });

    }


}

/*
 * Asks the server whether a new task is available and returns the answer as an
 * Observable<Boolean>. hasNewTask builds the URL on subscription and sends a queued GET with a
 * JSON media type. A successful body yields the "result" flag of the data object, and a body with
 * an "error" field yields false. A transport failure becomes a BaseApiException that carries only
 * the error message.
 */
package com.ixvirio.app.data.net.street;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.StreetBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class TaskAPI extends StreetBaseApi {

    @Inject
    public TaskAPI(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The request is sent only on subscription, and each subscription sends a new request.
     */
    public Observable<Boolean> hasNewTask() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                String url = creatorUrl("taskng/v1/task/has_new");
                LogUtil.d("hasNewTask, url:{}", url);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result != null) {
                            LogUtil.d("hasNewTask onSuccess:{}", result.toString());
                        }
                        if (result != null) {
                            if (isSuccess(result)) {
                                JSONObject data = result.optJSONObject("data");
                                // optBoolean returns false when "result" is missing or not a
                                // boolean. For example, {"data":{"result":true}} emits true and
                                // {"data":{}} emits false.
                                subscriber.onNext(data.optBoolean("result"));
                                subscriber.onCompleted();
                            } else if (result.has("error")) {
                                subscriber.onNext(false);
                                subscriber.onCompleted();
                            } else {
                                // Any other body that is not a success completes without emitting
                                // a value.
                                subscriber.onCompleted();
                            }
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        LogUtil.d("hasNewTask onError:{}", errorInfo.getMsg());
                        // Only the message text of the HTTP error is kept. It is not passed
                        // through transformHttpError the way the other calls in this package do.
                        subscriber.onError(new BaseApiException(errorInfo.getMsg()));
                    }
                };
                createRequestBuilder().url(url)
                        .response(response)
                        .get()
                        .mediaType("application/json; charset=utf-8")
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

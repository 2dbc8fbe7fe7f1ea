/*
 * Reports to the server that a task was done and returns whether the server accepted it, as an
 * Observable<Boolean>. completeTask sends a queued POST with the task id and done value as form
 * parameters. A successful body yields the data object's "result" flag. Error bodies and transport
 * failures become BaseApiExceptions through createHttpErrorInfo and transformHttpError.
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

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Desction: 新任务完成接口
 */
public class TaskCompleteApi extends StreetBaseApi {

    @Inject
    public TaskCompleteApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Both integers are sent as decimal strings. For example, completeTask(12, 1) posts task_id
     * "12" and task_done "1".
     */
    public Observable<Boolean> completeTask(int taskId, int taskDone) {
        return Observable.create(subscriber -> {
            String url = creatorUrl("taskng/v1/task/do");
            LogUtil.d("completeTask, url:{},{},{}", url, taskId, taskDone);
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    if (result != null) {
                        LogUtil.d("completeTask onSuccess:{}", result.toString());
                        if (isSuccess(result)) {
                            JSONObject data = result.optJSONObject("data");
                            // optBoolean yields false when "result" is missing or not a boolean,
                            // so such a reply still completes normally, with false.
                            subscriber.onNext(data.optBoolean("result"));
                            subscriber.onCompleted();
                        } else if (result.has("error")) {
                            // For a server error body, the subscriber receives false as a value
                            // first and then onError, so it must handle both signals.
                            subscriber.onNext(false);
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result,false)));
                        } else {
                            subscriber.onError(new BaseApiException("the result is not success"));
                        }
                    } else {
                        subscriber.onError(new BaseApiException("the result is null"));
                    }
                }

                @Override
                public void onError(HttpErrorInfo errorInfo) {
                    super.onError(errorInfo);
                    // Transport failures go through transformHttpError with a weak reference to
                    // the subscriber; the trailing false is the same flag passed to
                    // createHttpErrorInfo above.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo,false)));
                    LogUtil.d("completeTask onError:{}", errorInfo.getMsg());
                }
            };
            // The parameters are built after the response handler, but the request is sent only at
            // startInQueue, so this order is harmless.
            Map<String, String> params = new HashMap<>();
            params.put("task_id", String.valueOf(taskId));
            params.put("task_done", String.valueOf(taskDone));
            createRequestBuilder().url(url)
                            .response(response)
                            .post()
                            .params(params)
                            .build().
                            startInQueue(createConfigure());
        });
    }
}

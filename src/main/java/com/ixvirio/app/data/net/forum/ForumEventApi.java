/*
 * Fetches one forum event by id with a GET request and maps the "data" object of a successful JSON
 * reply into a ForumTopicEntity with the injected Gson. The Observable does nothing until
 * subscribed. Then it builds the URL and callback, queues the request, and later emits the entity
 * followed by completion, or fails with a BaseApiException.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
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

public class ForumEventApi extends ForumBaseApi {

    @Inject
    public ForumEventApi(Context context,
                         XeaHttpParamsProcessor xeaHttpParamsProcessor,
                         HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * eventId is sent as the event_id parameter in decimal form, e.g. 15 becomes "15".
     */
    public Observable<ForumTopicEntity> getEvent(final int eventId) {

        return Observable.create(new Observable.OnSubscribe<ForumTopicEntity>() {
            @Override
            public void call(final Subscriber<? super ForumTopicEntity> subscriber) {
                final String url = creatorUrl("forum/v1/events/get");
                JsonObjectResponse jsonObjectResponse = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getEvent: {}", response.toString());
                            if (isSuccess(response)) {
                                // "data" is read only after isSuccess passes; optJSONObject gives
                                // null when the key is missing or not an object.
                                JSONObject data = response.optJSONObject("data");
                                // mGson is set by member injection, not by the constructor, so the
                                // instance must come from the factory or an injector before anyone
                                // subscribes.
                                ForumTopicEntity result = mGson.fromJson(data.toString(), ForumTopicEntity.class);
                                subscriber.onNext(result);
                                subscriber.onCompleted();
                            } else {
                                // A parsed reply that fails isSuccess becomes error info built
                                // from the body, the URL and a weakly held subscriber.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                                LogUtil.d("getEvent:  ");
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getEvent:  ");
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // Transport failures are converted by transformHttpError instead, so a
                        // subscriber sees a BaseApiException on every failure path.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                        LogUtil.d("getEvent: {} ", error.getMsg());
                    }
                };

                Map<String, String> builder = new HashMap<>();
                builder.put("event_id", String.valueOf(eventId));
                // This call uses method("GET") while still setting a JSON media type; how the
                // params map is attached to a GET is decided by the request builder.
                createRequestBuilder()
                        .url(url)
                        .response(jsonObjectResponse)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(builder)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }
}

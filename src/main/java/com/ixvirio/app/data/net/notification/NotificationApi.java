/*
 * Fetches in-app notifications from "v1/notifications" as a lazy RxJava Observable, sending the
 * highest global and user notification ids the caller already holds as GET parameters. On each
 * subscription it builds a JsonObjectResponse callback and queues the request; results reach the
 * subscriber only through that callback. A successful body is decoded with the inherited Gson, and
 * the server's new id maxima are written to the user config repository so a later call can send
 * them back. Transport errors and failure bodies both arrive as BaseApiException through onError.
 * The repository is field-injected after construction, so it must be set before any success
 * callback runs.
 */
package com.ixvirio.app.data.net.notification;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.notification.InnerNotificationEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.NotificationBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * One instance is shared by every caller, together with its injected repository.
 */
@Singleton
public class NotificationApi extends NotificationBaseApi {

    /**
     * Set by NotificationApi_MembersInjector after the constructor returns, not passed to the
     * superclass.
     */
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Inject
    public NotificationApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    /**
     * Nothing is sent until subscription, and each subscription issues its own request; for
     * example 12 and 3 are sent as global_noti_id=12 and user_noti_id=3.
     */
    public Observable<List<InnerNotificationEntity>> getInnerNotifications(final int globalNotiIdMax, final int userNotiIdMax) {
        return Observable.create(new Observable.OnSubscribe<List<InnerNotificationEntity>>() {
            @Override
            public void call(final Subscriber<? super List<InnerNotificationEntity>> subscriber) {
                // Kept final so both callbacks can pass the same url to the error builders.
                final String url = creatorUrl("v1/notifications");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {

                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result != null) {
                            if (NotificationApi.this.isSuccess(result)) {
                                // Starts empty, so a success body without a "notifications" key
                                // still emits an empty list.
                                List<InnerNotificationEntity> notiList = new ArrayList<>();
                                // optJSONObject gives null when "data" is absent or not an object;
                                // data.has then throws, and the catch below turns that into
                                // onError.
                                JSONObject data = result.optJSONObject("data");
                                try {
                                    if (data.has("notifications")) {
                                        // The TypeToken carries the generic element type that
                                        // erasure would otherwise lose, so Gson builds
                                        // InnerNotificationEntity items.
                                        notiList = mGson.fromJson(data.optJSONArray("notifications").toString(), new TypeToken<List<InnerNotificationEntity>>() {
                                        }.getType());
                                    }
                                    // optInt yields 0 for a missing key, so a body without these
                                    // ids stores 0 as the new maximum.
                                    mUserConfigRepository.setInt("global_notification_id_max", data.optInt("global_noti_id"));
                                    mUserConfigRepository.setInt("user_notification_id_max", data.optInt("user_noti_id"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    subscriber.onError(new BaseApiException());
                                    // Returning here keeps onNext and onCompleted from running
                                    // after onError.
                                    return;
                                }
                                // A separate try so an exception thrown by downstream code inside
                                // onNext or onCompleted is reported as onError with its cause.
                                try {
                                    subscriber.onNext(notiList);
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    subscriber.onError(new BaseApiException(e));
                                }
                            } else {
                                // A failure body that carries an "error" key is reported with its
                                // details; otherwise a plain error is sent.
                                if (result.has("error")) {
                                    // The subscriber is passed only as a WeakReference, together
                                    // with the url and the raw failure body.
                                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result, false)));
                                } else {
                                    subscriber.onError(new BaseApiException());
                                }
                            }
                        } else {
                            // A null body counts as a failure with no details.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        // The base response handling runs before the subscriber is told.
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error, false)));
                    }
                };

                Map<String, String> params = new HashMap<>();
                params.put("global_noti_id", String.valueOf(globalNotiIdMax));
                params.put("user_noti_id", String.valueOf(userNotiIdMax));

                Request request = createRequestBuilder()
                        .url(url)
                        .response(response)
                        .get()
                        .params(params)
                        .build();
                request.startInQueue(createConfigure());
            }
        });
    }
}

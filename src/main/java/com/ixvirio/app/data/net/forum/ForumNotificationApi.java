/*
 * Wraps four forum notification endpoints as RxJava sources. They fetch notification item info,
 * mark notifications as read (POST), fetch the notification list and fetch a notification count.
 * The three Observable methods share one pattern inside Observable.create: build the endpoint URL,
 * define a JsonObjectResponse whose callbacks push a value or a BaseApiException to the
 * subscriber, then queue the request through the inherited request builder. Nothing is sent until
 * subscription, and each subscription sends a new request. getList passes the response's "data"
 * object to parse, which merges the private and global notification arrays into one list.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataNotificationEntity;
import com.ixvirio.app.data.entity.forum.ForumNotifyInfoEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public class ForumNotificationApi extends ForumBaseApi {
    @Inject
    public ForumNotificationApi(Context context, XeaHttpParamsProcessor paramsProcessor, HttpErrorProcessProxy errorProcessor) {
        super(context, paramsProcessor, errorProcessor);
    }

    /**
     * Both timestamps are sent as decimal strings. The request and the Gson mapping into
     * ForumNotifyInfoEntity are delegated to the inherited getGsonResponseEntity.
     */
    public Single<ForumNotifyInfoEntity> getNotifyInfo(long followLastTs, long eventLastTs) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_last_ts", String.valueOf(followLastTs));
        map.put("event_last_ts", String.valueOf(eventLastTs));
        return getGsonResponseEntity("forum/v1/notification/item_info", map, ForumNotifyInfoEntity.class, 1, false);
    }

    /**
     * 更新消息为已读
     */
    public Observable<Boolean> clear(int globalNotiId, int privatieNotiId) {
        // Emits true and completes only when the body has a boolean "success" of true. It reads
        // that flag with optBoolean directly, while getList and getCount use isSuccess.
        return Observable.create(subscriber -> {
            // URL is captured so both callbacks can hand it to createHttpErrorInfo or
            // transformHttpError when building the exception.
            final String URL = creatorUrl("forum/v1/notification/clear");

            final JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(final JSONObject result) {
                    super.onSuccess(result);
                    LogUtil.d("=========================");
                    LogUtil.json(result);
                    // A null body, or a non-success body without an "error" key, yields a bare
                    // BaseApiException. A body with "error" yields an exception built from that
                    // body.
                    if (result != null) {
                        if (result.optBoolean("success", false)) {
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } else if (result.has("error")) {
                            subscriber.onError(new BaseApiException(
                                    createHttpErrorInfo(URL, new WeakReference<Subscriber>(subscriber), result)));
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }

                    LogUtil.d("=========================");
                }

                @Override
                public void onError(final HttpErrorInfo httpErrorInfo) {
                    super.onError(httpErrorInfo);
                    // Transport-level failures come here instead of onSuccess. They are converted
                    // through transformHttpError, which receives the subscriber only as a
                    // WeakReference.
                    subscriber.onError(new BaseApiException(transformHttpError(URL, new WeakReference<Subscriber>(subscriber), httpErrorInfo)));
                }
            };


            final Map<String, String> map = new HashMap<>();
            map.put("privatie_noti_id", String.valueOf(privatieNotiId));
            map.put("global_noti_id", String.valueOf(globalNotiId));

            // The request is queued only after the response handler exists, so callbacks always
            // have somewhere to deliver results. The request is a POST carrying both ids as string
            // params.
            createRequestBuilder()
                    .url(URL)
                    .response(response)
                    .post()
                    .params(map)
                    .build()
                    .startInQueue(createConfigure());
        });
    }

    /**
     * lastPrivateId serves two purposes. It is sent to the server as a query param, and it is the
     * starting value that parse uses when linking global entries to a private id.
     */
    public Observable<List<ForumDataBaseEntity>> getList(int limit, final int lastPrivateId) {
        return Observable.create(subscriber -> {
            final String URL = creatorUrl("forum/v1/notification/list");

            final JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(final JSONObject result) {
                    super.onSuccess(result);
                    LogUtil.d("=========================");
                    LogUtil.json(result);
                    if (result != null) {
                        // On success a list is always emitted, followed by completion. The list is
                        // empty when "data" is absent or both arrays are missing or empty.
                        if (isSuccess(result)) {
                            List<ForumDataBaseEntity> list = new ArrayList<>();
                            JSONObject jsonObject = result.optJSONObject("data");
                            if (jsonObject != null) {
                                // lastPrivateId is final here, so the lambda can capture it. parse
                                // receives its own copy, and nothing it changes flows back.
                                parse(list, jsonObject,lastPrivateId);
                            }
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        } else if (result.has("error")) {
                            subscriber.onError(new BaseApiException(
                                    createHttpErrorInfo(URL, new WeakReference<Subscriber>(subscriber), result)));
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }

                    LogUtil.d("=========================");
                }

                @Override
                public void onError(final HttpErrorInfo httpErrorInfo) {
                    super.onError(httpErrorInfo);
                    subscriber.onError(new BaseApiException(transformHttpError(URL, new WeakReference<Subscriber>(subscriber), httpErrorInfo)));
                }
            };

            final Map<String, String> map = new HashMap<>();
            map.put("limit", String.valueOf(limit));
            map.put("last_private_id", String.valueOf(lastPrivateId));

            createRequestBuilder()
                    .url(URL)
                    .response(response)
                    .get()
                    .params(map)
                    .build()
                    .startInQueue(createConfigure());
        });
    }

    /**
     * Sends a GET without a params map and emits the "data" field as an int.
     */
    public Observable<Integer> getCount() {
        return Observable.create(subscriber -> {
            final String URL = creatorUrl("forum/v1/notification/count");

            final JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(final JSONObject result) {
                    super.onSuccess(result);
                    LogUtil.d("=========================");
                    LogUtil.json(result);
                    if (result != null) {
                        if (isSuccess(result)) {
                            // optInt falls back to 0, so a missing or non-numeric "data" field
                            // emits 0 rather than failing.
                            subscriber.onNext(result.optInt("data", 0));
                        } else if (result.has("error")) {
                            subscriber.onError(new BaseApiException(
                                    createHttpErrorInfo(URL, new WeakReference<Subscriber>(subscriber), result)));
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                    subscriber.onCompleted();
                    LogUtil.d("=========================");
                }

                @Override
                public void onError(final HttpErrorInfo httpErrorInfo) {
                    super.onError(httpErrorInfo);
                    subscriber.onError(new BaseApiException(transformHttpError(URL, new WeakReference<Subscriber>(subscriber), httpErrorInfo)));
                }
            };

            createRequestBuilder()
                    .url(URL)
                    .response(response)
                    .get()
                    .build()
                    .startInQueue(createConfigure());
        });
    }


    /**
     * Appends entries in two passes, all private entries first and then all global ones. Private
     * entries get notiType 1 and raise lastPrivateId to the highest private id seen. Global
     * entries get notiType 0, and each is linked via setLinkPrivateNotiId to that final maximum.
     * Example: called with 5 and private ids 7 then 3, the running value becomes 7 and every
     * global entry is linked to 7. With no private entries, globals are linked to 5. A private id
     * lower than the starting value never lowers it.
     */
    private void parse(List<ForumDataBaseEntity> list, JSONObject data, int lastPrivateId) {
        JSONArray jsonArray = data.optJSONArray("private_noti_list");
        // A missing or empty array skips its pass, and null elements are skipped individually. The
        // list may therefore be shorter than the arrays.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                if (object != null) {
                    // Each element is turned back into a string and mapped with the injected
                    // mGson, so mGson must be set before getList emits.
                    ForumDataNotificationEntity entity = mGson.fromJson(object.toString(), ForumDataNotificationEntity.class);
                    entity.setNotiType(1);
                    list.add(entity);
                    // Only the local parameter changes. The running maximum must be final before
                    // the global pass, which is why private entries are processed first.
                    if (entity.getId() > lastPrivateId) {
                        lastPrivateId = entity.getId();
                    }
                }
            }
        }
        jsonArray = data.optJSONArray("global_noti_list");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                if (object != null) {
                    ForumDataNotificationEntity entity = mGson.fromJson(object.toString(), ForumDataNotificationEntity.class);
                    entity.setNotiType(0);
                    // Every global entry in one call gets the same link id, namely the private
                    // maximum computed above.
                    entity.setLinkPrivateNotiId(lastPrivateId);
                    list.add(entity);
                }
            }
        }
    }
}

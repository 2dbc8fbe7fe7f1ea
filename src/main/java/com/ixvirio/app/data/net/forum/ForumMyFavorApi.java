/*
 * Fetches a page of forum favourites from the forum/v1/favor/favorites endpoint and turns each
 * entry into a typed forum entity. getTopicList wraps one queued GET request in an RxJava
 * Observable, and its anonymous JsonObjectResponse receives the reply. On success the reply is
 * parsed and emitted as a list, followed by completion; on failure a BaseApiException is
 * signalled. parse walks the data array, and parseItem picks an entity class from each entry's
 * numeric type, so entries of unknown types are dropped. Gson, the context and the URL and request
 * helpers all come from the inherited base class.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataColumnEntity;
import com.ixvirio.app.data.entity.forum.ForumDataEventEntity;
import com.ixvirio.app.data.entity.forum.ForumDataKolArticleEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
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
import rx.Subscriber;

/**
 * parseItem deserializes with the inherited mGson. That field is filled by member injection after
 * this constructor runs, not by the constructor itself.
 */
public class ForumMyFavorApi extends ForumBaseApi {
    @Inject
    public ForumMyFavorApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }


    /**
     * Returns a cold Observable, so nothing is requested until something subscribes, and each
     * subscription sends its own request. For example, limit 20 and offset 40 are sent as the
     * strings "20" and "40".
     */
    public Observable<List<ForumDataBaseEntity>> getTopicList(final int limit, final int offset) {
        return Observable.create(subscriber -> {
            // The url is captured here so both callbacks below can attach it to the error info
            // they build.
            final String url = creatorUrl("forum/v1/favor/favorites");
            LogUtil.d("getTopicList url : {}", url);
            JsonObjectResponse listResponse = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    if (response != null) {
                        LogUtil.d("getTopicList {}", response.toString());
                        LogUtil.json(response);
                        if (isSuccess(response)) {
                            List<ForumDataBaseEntity> list = new ArrayList<>();
                            JSONArray jData = response.optJSONArray("data");
                            // A success reply without a data array still emits an empty list and
                            // completes, instead of failing.
                            if (jData != null) {
                                parse(list, jData);
                            }
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        } else {
                            // A failed response carries its error details only when it has an "error" key.
                            // Without one, it is reported as a BaseApiException with no error details.
                            if (response.has("error")) {
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                                LogUtil.e("getTopicList ");
                            } else {
                                subscriber.onError(new BaseApiException());
                                LogUtil.e("getTopicList ");
                            }
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                        LogUtil.e("getTopicList ");
                    }
                }

                @Override
                public void onError(HttpErrorInfo error) {
                    super.onError(error);
                    // Transport failures are converted into a BaseApiException that carries the
                    // transformed HttpErrorInfo. The subscriber is passed through a WeakReference,
                    // so the error info does not keep it reachable.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    LogUtil.e("getTopicList {}", error.getMsg());
                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("limit", String.valueOf(limit));
            map.put("offset", String.valueOf(offset));
            // Queues the request and returns at once. Results reach the subscriber only through
            // listResponse's callbacks.
            createRequestBuilder()
                    .url(url)
                    .response(listResponse)
                    .get()
                    .params(map)
                    .build()
                    .startInQueue(createConfigure());
        });
    }

    /**
     * Appends to the caller's list in array order. Array slots that are not JSON objects are
     * passed over without logging. Entries that yield no entity are logged and skipped; for
     * example, an entry with type 4 gets null from parseItem and is not added.
     */
    private void parse(List<ForumDataBaseEntity> list, JSONArray data) {
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                JSONObject jObject = data.optJSONObject(i);
                if (jObject != null) {
                    int type = jObject.optInt("type", 0);
                    JSONObject item = jObject.optJSONObject("item");
                    ForumDataBaseEntity entity = parseItem(type, item);
                    // A missing type reads as 0, which parseItem also maps to null, so such
                    // entries are logged and dropped here.
                    if (type > 0 && entity != null) {
                        list.add(entity);
                    } else {
                        LogUtil.d("entity = null type = {}", type);
                    }
                }
            }
        }
    }

    /**
     * Type 1 maps to ForumDataTopicEntity, 2 to ForumDataKolArticleEntity, 3 to
     * ForumDataEventEntity and 6 to ForumDataColumnEntity. Any other type, or a null item, returns
     * null.
     */
    private ForumDataBaseEntity parseItem(int type, JSONObject data) {
        if (data != null) {
            ForumDataBaseEntity entity;
            LogUtil.json(data);
            switch (type) {
                case 1:
                    // Topic and KolArticle entities have their category id set to -1 after Gson
                    // fills them. Event and column entities are returned as Gson read them.
                    entity = mGson.fromJson(data.toString(), ForumDataTopicEntity.class);
                    ((ForumDataTopicEntity) entity).setCategoryId(-1);
                    return entity;
                case 2:
                    entity = mGson.fromJson(data.toString(), ForumDataKolArticleEntity.class);
                    ((ForumDataKolArticleEntity) entity).setCategoryId(-1);
                    return entity;
                case 3:
                    return mGson.fromJson(data.toString(), ForumDataEventEntity.class);
                case 6:
                    return mGson.fromJson(data.toString(), ForumDataColumnEntity.class);
            }
        }
        return null;
    }
}

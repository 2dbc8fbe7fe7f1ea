/*
 * Fetches a page of the forum/v1/user/my_topics list and emits it through an RxJava Observable.
 * getTopicList builds one GET request carrying limit and offset, and its anonymous
 * JsonObjectResponse reads the reply. On success, the list array inside data is deserialized with
 * Gson directly into ForumDataTopicEntity objects, entries of data type 2 get category id -1, and
 * the list is emitted before completion. Failures become a BaseApiException.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Reply parsing relies on the inherited mGson, which member injection sets after this constructor
 * returns.
 */
public class ForumMyTopicsApi extends ForumBaseApi {
    @Inject
    public ForumMyTopicsApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Cold, like any Observable.create: each subscription sends its own request. For example,
     * limit 10 and offset 0 send "limit"="10" and "offset"="0".
     */
    public Observable<List<ForumDataBaseEntity>> getTopicList(final int limit, final int offset) {
        return Observable.create(subscriber -> {
            final String url = creatorUrl("forum/v1/user/my_topics");
            LogUtil.d("getTopicList url : {}", url);
            JsonObjectResponse listResponse = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    if (response != null) {
                        LogUtil.d("getTopicList {}", response.toString());
                        LogUtil.json(response);
                        if (isSuccess(response)) {
                            // This reply nests the topic array one level down, as data.list,
                            // rather than using data itself as the array.
                            JSONObject tTopic = response.optJSONObject("data");
                            JSONArray list = tTopic.optJSONArray("list");
                            // String.valueOf turns a missing list into the text "null", which Gson
                            // reads as null. In that case topicList is null, the loop is skipped,
                            // and null is emitted.
                            String jsonList = String.valueOf(list);
                            // Every element is built as a ForumDataTopicEntity even though the
                            // variable's type is the base entity, and that is what makes the cast
                            // below hold.
                            List<ForumDataBaseEntity> topicList = mGson.fromJson(jsonList, new TypeToken<List<ForumDataTopicEntity>>() {
                            }.getType());
                            if (topicList != null) {
                                for (ForumDataBaseEntity entity : topicList) {
                                    // Only entries whose getDataType() returns 2 get category id
                                    // -1; every other entry keeps the value Gson read.
                                    if (entity.getDataType() == 2) {
                                        ((ForumDataTopicEntity) entity).setCategoryId(-1);
                                    }
                                }
                            }
                            subscriber.onNext(topicList);
                            subscriber.onCompleted();
                        } else {
                            // A failed response without an "error" key is reported as a
                            // BaseApiException with no error details.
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
                    // Network failures become a BaseApiException carrying transformed error info,
                    // with the subscriber held only weakly by that info.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    LogUtil.e("getTopicList {}", error.getMsg());
                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("limit", String.valueOf(limit));
            map.put("offset", String.valueOf(offset));
            // Queued without blocking; the Observable emits only when one of listResponse's
            // callbacks fires.
            createRequestBuilder()
                    .url(url)
                    .response(listResponse)
                    .get()
                    .params(map)
                    .build()
                    .startInQueue(createConfigure());
        });
    }
}

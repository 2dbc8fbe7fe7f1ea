/*
 * Wraps the diary HTTP endpoints in RxJava Singles: each method's OnSubscribe builds the full URL
 * with creatorUrl, fills a string parameter map and queues a request whose JsonObjectResponse
 * callback completes the subscriber. Because the work sits inside Single.create, nothing is sent
 * until subscription, and every subscription sends a new request. Replies follow one pattern: a
 * null body gives a bare BaseApiException, a body failing the success check gives an exception
 * built from that body, a transport error gives one built by transformHttpError, and success is
 * parsed with the inherited mGson. Detail, add and update share DiaryEntryResponse for
 * single-entity replies.
 */
package com.ixvirio.app.data.net.diary;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.diary.DiaryEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;

/**
 * 日记接口
 * <p>
 */
public class DiaryApi extends ServerBaseApi {


    /**
     * Dependencies go to ServerBaseApi; mGson and the settings repository are injected as members
     * after construction, so they are not set while this constructor runs.
     */
    @Inject
    public DiaryApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy errorProcessorProxy) {
        super(context, xeaHttpParamsProcessor, errorProcessorProxy);
    }


    /**
     * Emits the page of diaries found at data.list; offset and limit are sent as decimal strings,
     * e.g. offset 20 and limit 10 give offset="20" and limit="10".
     */
    public Single<List<DiaryEntity>> getDiaryList(final int offset, int limit) {
        return Single.create(new Single.OnSubscribe<List<DiaryEntity>>() {
            @Override
            public void call(final SingleSubscriber<? super List<DiaryEntity>> subscriber) {
                // url is final so the anonymous callback can pass it to the error builders.
                final String url = creatorUrl("xea_notes/v1/notes/list");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The base handler runs before this method decides between success and
                        // failure.
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getDiaryList:  {}", response.toString());
                            if (isSuccess(response)) {
                                Type type = new TypeToken<List<DiaryEntity>>() {
                                }.getType();
                                // data.list is taken as text and decoded through a TypeToken,
                                // because a raw List type would lose the element type and Gson
                                // would yield maps instead of DiaryEntity objects.
                                String data = response.optJSONObject("data").optString("list");
                                List<DiaryEntity> list = mGson.fromJson(data, type);
                                subscriber.onSuccess(list);
                            } else {
                                // A body that fails isSuccess still arrives in onSuccess; here it
                                // becomes an error built from the body and the url.
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, null, response, false)));
                            }
                        } else {
                            // A null body carries no error details, so the exception is created
                            // empty.
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getDiaryList ");
                        }
                    }


                    @Override
                    public void onError(HttpErrorInfo e) {
                        super.onError(e);
                        // Transport-level failures arrive here instead of in onSuccess, and also
                        // fail the Single.
                        subscriber.onError(new BaseApiException(transformHttpError(url, null, e, false)));
                        LogUtil.d("onError getDiaryList={} ", e.getMsg());
                    }
                };
                Map<String, String> params = new HashMap<>();
                params.put("offset", String.valueOf(offset));
                params.put("limit", String.valueOf(limit));
                createRequestBuilder()
                        .url(url)
                        .response(response)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .params(params)
                        .build()
                        .startInQueue(createConfigure());
            }
        });
    }


    /**
     * Fetches one diary by id; parsing and error mapping are done by DiaryEntryResponse, which
     * reads the entity from data.
     */
    public Single<DiaryEntity> getDiaryDetail(final long id) {
        return Single.create(subscriber -> {
            String url = creatorUrl("xea_notes/v1/notes/detail");
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(id));
            createRequestBuilder()
                    .url(url)
                    .response(new DiaryEntryResponse(mContext, url, subscriber))
                    .method("GET")
                    .mediaType("application/json; charset=utf-8")
                    .params(params)
                    .build()
                    .startInQueue(createConfigure());
        });
    }


    /**
     * Emits true when the body passes isSuccessWithoutData, so a success reply needs no data
     * field; it never emits false, since any other outcome goes to onError.
     */
    public Single<Boolean> delete(final long id) {

        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(final SingleSubscriber<? super Boolean> subscriber) {
                final String url = creatorUrl("xea_notes/v1/notes/delete");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        if (response != null) {
                            LogUtil.d("getDiaryList:  {}", response.toString());
                            if (isSuccessWithoutData(response)) {
                                subscriber.onSuccess(true);
                            } else {
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, null, response, false)));
                            }
                        } else {
                            subscriber.onError(new BaseApiException());
                            LogUtil.d("getDiaryList ");
                        }
                    }


                    @Override
                    public void onError(HttpErrorInfo e) {
                        super.onError(e);
                        subscriber.onError(new BaseApiException(transformHttpError(url, null, e, false)));
                        LogUtil.d("onError getDiaryList={} ", e.getMsg());
                    }
                };
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(id));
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


    /**
     * ext_info is passed on as an already-encoded JSON string, not re-serialized here; the created
     * entry comes back through DiaryEntryResponse.
     */
    public Single<DiaryEntity> add(final String content, String extInfoJson) {
        return Single.create(subscriber -> {
            String url = creatorUrl("xea_notes/v1/notes/add");
            Map<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("ext_info", extInfoJson);
            createRequestBuilder()
                    .url(url)
                    .response(new DiaryEntryResponse(mContext, url, subscriber))
                    .method("POST")
                    .mediaType("application/json; charset=utf-8")
                    .params(params)
                    .build()
                    .startInQueue(createConfigure());
        });
    }


    /**
     * Same parameters as add plus the id of the entry to change; emits the entity the server
     * returns.
     */
    public Single<DiaryEntity> update(final long id, final String content, String extInfoJson) {
        return Single.create(subscriber -> {

            String url = creatorUrl("xea_notes/v1/notes/update");
            Map<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(id));
            params.put("content", content);
            params.put("ext_info", extInfoJson);
            createRequestBuilder()
                    .url(url)
                    .response(new DiaryEntryResponse(mContext, url, subscriber))
                    .method("POST")
                    .mediaType("application/json; charset=utf-8")
                    .params(params)
                    .build()
                    .startInQueue(createConfigure());
        });
    }


    /**
     * Single-entity callback shared by detail, add and update; its subscriber and url fields let
     * one class serve several endpoints, and as an inner class it reads the enclosing instance's
     * mGson.
     */
    private class DiaryEntryResponse extends JsonObjectResponse {
        private SingleSubscriber<? super DiaryEntity> subscriber;
        private String url;

        public DiaryEntryResponse(Context context, String url, SingleSubscriber<? super DiaryEntity> subscriber) {
            super(context);
            this.subscriber = subscriber;
            this.url = url;
        }

        @Override
        public void onSuccess(JSONObject response) {
            super.onSuccess(response);
            if (response != null) {
                LogUtil.d("getDiaryDetail:  {}", response.toString());
                if (isSuccess(response)) {
                    // Unlike the list call, data itself is the entity, read as text and decoded to
                    // one DiaryEntity.
                    String data = response.optString("data");
                    DiaryEntity entity = mGson.fromJson(data, DiaryEntity.class);
                    subscriber.onSuccess(entity);
                } else {
                    subscriber.onError(new BaseApiException(createHttpErrorInfo(url, null, response, false)));
                }
            } else {
                subscriber.onError(new BaseApiException());
                LogUtil.d("getDiaryDetail ");
            }
        }


        @Override
        public void onError(HttpErrorInfo e) {
            super.onError(e);
            // Any transport error fails the Single with this request's url attached.
            subscriber.onError(new BaseApiException(transformHttpError(url, null, e, false)));
            LogUtil.d("onError getDiaryDetail={} ", e.getMsg());
        }

    }


}

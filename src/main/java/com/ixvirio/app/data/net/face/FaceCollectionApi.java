/*
 * Reads, adds and deletes the user's collected expressions on the server. It keeps a copy in the
 * static fields FaceCollectionManager.requestSuccess and
 * FaceCollectionManager.faceCollectionEntityList. Each method returns an Observable that, on
 * subscription, builds a JsonObjectResponse and queues a request through the ServerBaseApi
 * helpers, and HTTP failures become BaseApiException via transformHttpError. After one successful
 * list fetch, getFaceCollectionList serves the cached list with no request. Adds append to that
 * same list and deletes remove from it.
 */
package com.ixvirio.app.data.net.face;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.face.FaceCollectionEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.domain.net.http.HttpError;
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
 * 收藏表情api接口
 */
public class FaceCollectionApi extends ServerBaseApi {

    /**
     * Dagger constructor, whose arguments pass straight to ServerBaseApi.
     */
    @Inject
    public FaceCollectionApi(Context context, XeaHttpParamsProcessor httpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, httpParamsProcessor, httpErrorProcessProxy);
    }


    /**
     * 获取表情收藏列表
     */
    public Observable<List<FaceCollectionEntity>> getFaceCollectionList() {
        return Observable.create(new Observable.OnSubscribe<List<FaceCollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<FaceCollectionEntity>> subscriber) {
                final String url = creatorUrl("emotion/v2/collect_expression/get");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject jsonObjectParse) {
                        super.onSuccess(jsonObjectParse);
                        List<FaceCollectionEntity> collectionEntityList;
                        // A body without "data", a null array or an empty array all give an empty
                        // list rather than an error.
                        if (jsonObjectParse != null && jsonObjectParse.has("data")) {
                            JSONArray mJsonArray = jsonObjectParse.optJSONArray("data");
                            if (mJsonArray == null || mJsonArray.length() <= 0) {
                                collectionEntityList = new ArrayList<FaceCollectionEntity>();
                            } else {
                                // The TypeToken keeps the generic element type, so Gson builds
                                // FaceCollectionEntity objects instead of maps.
                                collectionEntityList = mGson.fromJson(mJsonArray.toString(), new TypeToken<List<FaceCollectionEntity>>() {
                                }.getType());
                            }
                        } else {
                            collectionEntityList = new ArrayList<FaceCollectionEntity>();
                        }
                        // Caching here makes later subscriptions skip the network. The emitted
                        // list is the cached object itself, so later add and delete calls change
                        // what earlier subscribers hold.
                        FaceCollectionManager.requestSuccess = true;
                        FaceCollectionManager.faceCollectionEntityList = collectionEntityList;
                        subscriber.onNext(collectionEntityList);
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };

                // Once a fetch has succeeded, the cached list is emitted and no request is made.
                if(FaceCollectionManager.requestSuccess){
                    subscriber.onNext(FaceCollectionManager.faceCollectionEntityList);
                }else{
                    createRequestBuilder().url(url).response(response).get().build().startInQueue(createConfigure());
                }
            }
        });
    }


    /**
     * 添加到表情收藏
     */
    public Observable<Boolean> addFaceCollection(final String url) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // url is the expression's address, sent as the "url" form field, while apiUrl is
                // the endpoint being called.
                final String apiUrl = creatorUrl("emotion/v2/collect_expression/add");
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject jsonObjectParse) {
                        super.onSuccess(jsonObjectParse);
                        if (jsonObjectParse != null) {
                            // A missing "success" key reads as false.
                            boolean success = jsonObjectParse.optBoolean("success");
                            if(success){
                                // The cached entry holds only the url, and its other fields stay
                                // unset.
                                FaceCollectionEntity entity = new FaceCollectionEntity();
                                entity.setUrl(url);
                                FaceCollectionManager.faceCollectionEntityList.add(entity);
                                subscriber.onNext(success);
                                subscriber.onCompleted();
                            }else{
                                // A false success flag is turned into an error built from the
                                // response body by createHttpErrorInfo.
                                HttpError errorInfo = createHttpErrorInfo(apiUrl, new WeakReference<Subscriber>(subscriber), jsonObjectParse, true);
                                subscriber.onError(new BaseApiException(errorInfo));
                            }

                        } else {
                            // A null body yields a BaseApiException with no error details.
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(apiUrl, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };

                Map<String, String> params = new HashMap<>();
                params.put("url", url);

                createRequestBuilder().url(apiUrl).params(params).response(response).post().build().startInQueue(createConfigure());
            }
        });
    }


    /**
     * 删除到表情收藏
     *
     * @param urlList 要删除的表情url列表
     */
    public Observable<Boolean> deleteFaceCollection(final List<String> urlList) {
        // Joins urlList into one comma-separated "urls" field, so ["a","b","c"] becomes "a,b,c". A
        // null or empty list sends no request, and the subscriber then receives nothing.
        return Observable.create((Subscriber<? super Boolean> subscriber) -> {
            final String apiUrl = creatorUrl("emotion/v2/collect_expression/delete");
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject jsonObjectParse) {
                    super.onSuccess(jsonObjectParse);
                    // A server-side failure or a null body is reported as onNext(false), not as
                    // onError.
                    boolean success = false;
                    if (jsonObjectParse != null) {
                        success = jsonObjectParse.optBoolean("success");
                        if (success) {
                            // Matches are gathered first and removed in a second loop, because
                            // removing from the list inside its own for-each throws
                            // ConcurrentModificationException.
                            List<FaceCollectionEntity> faceList = new ArrayList<>();
                            for (String url : urlList) {
                                if (FaceCollectionManager.faceCollectionEntityList != null) {
                                    for (FaceCollectionEntity entity : FaceCollectionManager.faceCollectionEntityList) {
                                        // Entries are matched by exact, case-sensitive url string
                                        // equality.
                                        if (entity.getUrl().equals(url)) {
                                            faceList.add(entity);
                                        }
                                    }
                                }
                            }

                            for (FaceCollectionEntity entity : faceList) {
                                FaceCollectionManager.faceCollectionEntityList.remove(entity);
                            }
                        }
                    }
                    subscriber.onNext(success);
                }

                @Override
                public void onError(HttpErrorInfo error) {
                    super.onError(error);
                    subscriber.onError(new BaseApiException(transformHttpError(apiUrl, new WeakReference<Subscriber>(subscriber), error)));
                }
            };
            if (urlList != null && urlList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < urlList.size(); i++) {
                    String url = urlList.get(i);
                    builder.append(url);
                    if (i != urlList.size() - 1) {
                        builder.append(",");
                    }
                }
                String urls = builder.toString();

                Map<String, String> params = new HashMap<>();
                params.put("urls", urls);

                createRequestBuilder().url(apiUrl).params(params).response(response)
                        .post().build().startInQueue(createConfigure());
            }
        });
    }
}

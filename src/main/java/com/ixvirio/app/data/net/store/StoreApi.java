package com.ixvirio.app.data.net.store;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.store.StickerEntity;
import com.ixvirio.app.data.entity.store.StickerItemEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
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
 * The sticker store: its packs, the stickers of a pack, and the url of a pack's package.
 */
public class StoreApi extends ServerBaseApi {

    @Inject
    public StoreApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<List<StickerEntity>> getStoreStickerList() {
        return getList("emotion/v2/store/list", null, new TypeToken<List<StickerEntity>>() {
        }.getType());
    }

    public Observable<List<StickerItemEntity>> getAllStickerItem(int stickerId) {
        Map<String, String> params = new HashMap<>();
        params.put("sticker_id", String.valueOf(stickerId));
        return getList("emotion/v2/store/item_list", params, new TypeToken<List<StickerItemEntity>>() {
        }.getType());
    }

    /**
     * The url of the pack's package, under the answer's data zip_url.
     */
    public Observable<String> getFaceZip(int stickerId) {
        Map<String, String> params = new HashMap<>();
        params.put("sticker_id", String.valueOf(stickerId));
        return request("emotion/v2/store/zip", params, data -> data.optString("zip_url"));
    }

    /**
     * The list under the answer's data; an answer without it gives an empty list.
     */
    private <T> Observable<List<T>> getList(String api, Map<String, String> params, final Type listType) {
        return request(api, params, data -> {
            JSONArray array = data.optJSONArray("list");
            List<T> list = array == null ? new ArrayList<>() : mGson.fromJson(array.toString(), listType);
            return list;
        });
    }

    private interface DataReader<T> {
        T read(JSONObject data);
    }

    private <T> Observable<T> request(final String api, final Map<String, String> params, final DataReader<T> reader) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                final String url = creatorUrl(api);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result == null) {
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccess(result)) {
                            subscriber.onNext(reader.read(result.optJSONObject("data")));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                createRequestBuilder().url(url).response(response).get().params(params).build().startInQueue(createConfigure());
            }
        });
    }
}

/*
 * Wraps four sticker endpoints of the server in RxJava calls. Each method builds a
 * string-to-string parameter map and passes it, with an endpoint path and a response class, to
 * getGsonResponseEntity from ServerBaseApi. It then unwraps the parsed response into a plain list.
 * Three endpoints page their results with offset and limit, and the white-list call sends no
 * parameters.
 */
package com.ixvirio.app.data.net.sticker;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.entity.sticker.StickerWhiteListResponse;
import com.ixvirio.app.data.entity.sticker.WebStickerEntity;
import com.ixvirio.app.data.entity.sticker.WebStickerResponse;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StickerSearchApi extends ServerBaseApi {

    @Inject
    public StickerSearchApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                     HttpErrorProcessProxy httpErrorProcessProxy, Gson gson) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Fetches stickers for a phrase from the material endpoint. Offset and limit are sent as
     * decimal strings, so offset 20 and limit 10 become "20" and "10".
     */
    public Observable<List<WebStickerEntity>> getStickers(String lastStickers, int offset, int limit) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null lastStickers into the four-letter text "null" instead of
        // leaving the key out.
        params.put("phrase", String.valueOf(lastStickers));
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        // flatMapObservable maps the parsed WebStickerResponse to an Observable that emits the
        // sticker list from its data once and then completes.
        return getGsonResponseEntity("expression/v1/material/get", params, WebStickerResponse.class, 1, false)
                .flatMapObservable(webStickerResponse -> Observable.just(webStickerResponse.getData().stickers));
    }

    /**
     * Sends the same three keys and expects the same response type as getStickers, but against the
     * realtime search endpoint.
     */
    public Observable<List<WebStickerEntity>> searchStickers(String query, int offset, int limit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phrase", String.valueOf(query));
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        return getGsonResponseEntity("expression/v1/realtime/search", params, WebStickerResponse.class, 1, false)
                .flatMapObservable(webStickerResponse -> Observable.just(webStickerResponse.getData().stickers));
    }

    /**
     * Trending results take no phrase, so only the two paging keys are sent.
     */
    public Observable<List<WebStickerEntity>> getTrendingStickers(int offset, int limit) {
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        return getGsonResponseEntity("expression/v1/trending/search", params, WebStickerResponse.class, 1, false)
                .flatMapObservable(webStickerResponse -> Observable.just(webStickerResponse.getData().stickers));
    }

    /**
     * Uses the getGsonResponseEntity overload that takes no parameter map. The result is the
     * whiteList strings from the StickerWhiteListResponse data.
     */
    public Observable<List<String>> getStickerWhiteList() {
        return getGsonResponseEntity("expression/v1/white_list/get", StickerWhiteListResponse.class, 1, false)
                .flatMapObservable(webStickerResponse -> Observable.just(webStickerResponse.getData().whiteList));
    }
}

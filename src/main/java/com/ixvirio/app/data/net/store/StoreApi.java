package com.ixvirio.app.data.net.store;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvirio.app.data.entity.store.StickerEntity;
import com.ixvirio.app.data.entity.store.StickerItemEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.ServerBaseApi;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * The sticker store: its packs, the stickers of a pack, and the url of a pack's package.
 */
public class StoreApi extends ServerBaseApi {

    @Inject
    public StoreApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public Observable<List<StickerEntity>> getStoreStickerList() {
        return requestList("emotion/v2/store/list", null, new TypeToken<List<StickerEntity>>() {
        }.getType());
    }

    public Observable<List<StickerItemEntity>> getAllStickerItem(int stickerId) {
        Map<String, String> params = new HashMap<>();
        params.put("sticker_id", String.valueOf(stickerId));
        return requestList("emotion/v2/store/item_list", params, new TypeToken<List<StickerItemEntity>>() {
        }.getType());
    }

    /**
     * The url of the pack's package, under the answer's data zip_url.
     */
    public Observable<String> getFaceZip(int stickerId) {
        Map<String, String> params = new HashMap<>();
        params.put("sticker_id", String.valueOf(stickerId));
        return requestData("emotion/v2/store/zip", params, false, data -> data.optString("zip_url"));
    }
}

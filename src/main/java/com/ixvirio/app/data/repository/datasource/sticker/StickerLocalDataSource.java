/*
 * Cache-backed sticker source that keeps data as Gson JSON strings in the app cache. Only the
 * whitelist can be read back here; the three paged lookups throw, so those lookups must use the
 * remote source. saveWhiteListToLocal and saveStickers serialise lists with an expiry, and they
 * delete the key when given nothing to store.
 */
package com.ixvirio.app.data.repository.datasource.sticker;

import com.google.gson.Gson;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.sticker.WebStickerEntity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StickerLocalDataSource implements StickerDataSource {
    private final Gson mGson;
    /**
     * Whitelist expiry in the same seconds unit as saveStickers' timeout: 60 * 60 * 24 = 86400,
     * one day.
     */
    private int WHITE_LIST_DEFAULT_CACHE_TIME = 60 * 60 * 24;
    /**
     * Default sticker expiry, 60 * 60 * 6 = 21600 seconds (six hours), used when no timeout or one
     * of zero or less is given.
     */
    private int STICKER_DEFAULT_CACHE_TIME = 60 * 60 * 6;

    @Inject
    public StickerLocalDataSource(Gson mGson) {
        this.mGson = mGson;
    }

    @Override
    public Observable<List<WebStickerEntity>> getTrendingStickers(int offset, int limit) {
        // IllegalAccessError is an Error, not an Exception, so catch blocks for Exception do not
        // stop it.
        throw new IllegalAccessError("local DataStore can't invoke this method");
    }

    @Override
    public Observable<List<WebStickerEntity>> searchStickers(String phrase, int offset, int limit) {
        throw new IllegalAccessError("local DataStore can't invoke this method");
    }

    @Override
    public Observable<List<WebStickerEntity>> getStickers(String keyword, int offset, int limit) {
        throw new IllegalAccessError("local DataStore can't invoke this method");
    }

    @Override
    public Observable<List<String>> getStickerWhiteList() {
        return Observable.create(subscriber -> {
            String jsonCache = AppTools.getAppCache().getString(KEY_WHITE_LIST);
            // A missing or empty cache entry completes the stream with no list at all, not with an
            // empty list.
            if (StringUtils.isEmpty(jsonCache)) {
                subscriber.onCompleted();
                return;
            }
            String[] whiteLists = mGson.fromJson(jsonCache, String[].class);
            subscriber.onNext(Arrays.asList(whiteLists));
            subscriber.onCompleted();
        });
    }

    public void saveWhiteListToLocal(List<String> whiteList) {
        // A null or empty list removes the cached entry, so a later getStickerWhiteList completes
        // with no items.
        if (whiteList == null || whiteList.isEmpty()) {
            AppTools.getAppCache().remove(KEY_WHITE_LIST);
            return;
        }
        String json = mGson.toJson(whiteList);
        LogUtil.d("cache white list  json = {}", json);
        AppTools.getAppCache().put(KEY_WHITE_LIST, json, WHITE_LIST_DEFAULT_CACHE_TIME);
    }

    /**
     * Save stickers to cache file
     *
     * @param key             data key
     * @param webStickerBeans data to save
     * @param timeOut         time out second use default when <= 0
     */
    public void saveStickers(String key, List<WebStickerEntity> webStickerBeans, int timeOut) {
        if (webStickerBeans == null || webStickerBeans.isEmpty()) {
            AppTools.getAppCache().remove(key);
            return;
        }
        String json = mGson.toJson(webStickerBeans);
        LogUtil.d(" key = {} , sticker cache succeed  {}", key, json);
        // Example: a timeOut of 0 or -5 becomes 21600, while 3600 is kept as is.
        timeOut = timeOut <= 0 ? STICKER_DEFAULT_CACHE_TIME : timeOut;
        AppTools.getAppCache().put(key, json, timeOut);
    }

    public void saveStickers(String key, List<WebStickerEntity> webStickerBeans) {
        saveStickers(key, webStickerBeans, STICKER_DEFAULT_CACHE_TIME);
    }
}

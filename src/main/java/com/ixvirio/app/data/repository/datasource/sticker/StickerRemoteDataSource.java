/*
 * Network-backed sticker source that forwards each call, with its arguments unchanged, to
 * StickerSearchApi. It returns the API's Observable as is and adds no caching, mapping or error
 * handling. Unlike StickerLocalDataSource, it serves the paged trending, search and keyword
 * lookups.
 */
package com.ixvirio.app.data.repository.datasource.sticker;

import com.ixvirio.app.data.entity.sticker.WebStickerEntity;
import com.ixvirio.app.data.net.sticker.StickerSearchApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StickerRemoteDataSource implements StickerDataSource {

    private final StickerSearchApi mStickerSearchApi;

    @Inject
    public StickerRemoteDataSource(StickerSearchApi mStickerSearchApi) {
        this.mStickerSearchApi = mStickerSearchApi;
    }

    @Override
    public Observable<List<WebStickerEntity>> getTrendingStickers(int offset, int limit) {
        return mStickerSearchApi.getTrendingStickers(offset, limit);
    }

    @Override
    public Observable<List<WebStickerEntity>> searchStickers(String phrase, int offset, int limit) {
        return mStickerSearchApi.searchStickers(phrase, offset, limit);
    }

    /**
     * Takes the interface's keyword argument under the name phrase and passes it to the API's
     * getStickers, not to searchStickers.
     */
    @Override
    public Observable<List<WebStickerEntity>> getStickers(String phrase, int offset, int limit) {
        return mStickerSearchApi.getStickers(phrase, offset, limit);
    }

    @Override
    public Observable<List<String>> getStickerWhiteList() {
        return mStickerSearchApi.getStickerWhiteList();
    }
}

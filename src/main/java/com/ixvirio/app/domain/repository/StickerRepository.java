package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.List;

import rx.Observable;

/**
 * Stickers: the user's sets, trending and searched stickers.
 */
public interface StickerRepository {

    Observable<List<WebSticker>> getTrendingStickers(int offset, int pageSize);

    Observable<List<WebSticker>> searchStickers(String keyword, int offset, int limit);

    Observable<List<WebSticker>> getStickers(String phrase, int offset, int pageSize);

    Observable<List<String>> getStickerWhiteList();
}

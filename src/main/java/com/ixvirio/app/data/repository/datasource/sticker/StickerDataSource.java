/*
 * Contract for sticker sources: paged trending, search and keyword lookups by offset and limit,
 * plus a whitelist of strings, all returned as RxJava Observables so that remote and cached
 * implementations share one shape.
 */
package com.ixvirio.app.data.repository.datasource.sticker;

import com.ixvirio.app.data.entity.sticker.WebStickerEntity;

import java.util.List;

import rx.Observable;

public interface StickerDataSource {
    /**
     * Shared cache keys. Of these, StickerLocalDataSource reads and writes the whitelist under
     * KEY_WHITE_LIST.
     */
    String KEY_TRENDING_STICKER = "key_trending_sticker";
    String KEY_WHITE_LIST_STICKER = "key_white_list_sticker";
    String KEY_WHITE_LIST = "key_white_list";

    /**
     * 分页查询当前热门贴图
     *
     * @return
     */
    Observable<List<WebStickerEntity>> getTrendingStickers(int offset, int limit);

    /**
     * 分页搜索输入文字的相关贴图
     *
     * @param phrase
     * @return
     */
    Observable<List<WebStickerEntity>> searchStickers(String phrase, int offset, int limit);

    /**
     * 加载sticker字段中的详细贴图资源.
     *
     * @param keyword
     * @return
     */
    Observable<List<WebStickerEntity>> getStickers(String keyword, int offset, int limit);

    /**
     * 获取贴图白名单
     *
     * @return
     */
    Observable<List<String>> getStickerWhiteList();
}

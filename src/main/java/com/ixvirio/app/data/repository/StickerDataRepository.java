/*
 * Web sticker repository over a remote and a local data source. Trending pages are kept in memory,
 * keyed by offset. The white list is kept in memory after a remote fetch and also saved locally.
 * Search and phrase lookups always go to the remote source and are only mapped. Neither memory
 * cache is cleared in this class, so both last as long as the instance.
 */
package com.ixvirio.app.data.repository;

import android.util.SparseArray;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.mapper.WebStickerMapper;
import com.ixvirio.app.data.repository.datasource.sticker.StickerLocalDataSource;
import com.ixvirio.app.data.repository.datasource.sticker.StickerRemoteDataSource;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.domain.repository.StickerRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * <p>
 * 网络表情的数据存储实现类
 * <p>
 */
public class StickerDataRepository implements StickerRepository {
    private final StickerRemoteDataSource mStickerRemoteDataSource;
    private final StickerLocalDataSource mStickerLocalDataSource;
    private final WebStickerMapper mMapper;

    /**
     * Created on the first remote trending result. Keys are offsets only, so the same offset asked
     * with another page size returns the page already cached.
     */
    SparseArray<List<WebSticker>> mTrendingCache;
    private List<String> mCacheWhiteList;

    @Inject
    public StickerDataRepository(StickerRemoteDataSource stickerRemoteDataSource,
                                 StickerLocalDataSource stickerLocalDataSource) {
        mStickerRemoteDataSource = stickerRemoteDataSource;
        mStickerLocalDataSource = stickerLocalDataSource;
        mMapper = new WebStickerMapper();
    }

    @Override
    public Observable<List<WebSticker>> getTrendingStickers(int offset, int pageSize) {
        if (mTrendingCache != null) {
            List<WebSticker> list = mTrendingCache.get(offset);
            // An empty cached page counts as a miss and leads to a new remote call.
            if (list != null && !list.isEmpty()) {
                LogUtil.d("get Trending stickers from cache offset = {} ", offset);
                return Observable.just(list);
            }
        }
        return mStickerRemoteDataSource.getTrendingStickers(offset, pageSize)
                .map(mMapper::mapperList)
                .doOnNext(result -> {
                    if (mTrendingCache == null) {
                        mTrendingCache = new SparseArray<>();
                    }
                    // Cached before the filter, so an empty remote page is stored but not emitted,
                    // and the next call fetches it again.
                    mTrendingCache.put(offset, result);
                })
                .filter(list -> {
                    return (list != null && !list.isEmpty());
                });

    }

    @Override
    public Observable<List<WebSticker>> searchStickers(String keyword, int offset, int limit) {
        // No caching here: every search is a remote call.
        return mStickerRemoteDataSource.searchStickers(keyword, offset, limit)
                .map(mMapper::mapperList);

    }

    @Override
    public Observable<List<WebSticker>> getStickers(String phrase, int offset, int pageSize) {
        return mStickerRemoteDataSource.getStickers(phrase, offset, pageSize)
                .map(mMapper::mapperList);
    }

    @Override
    public Observable<List<String>> getStickerWhiteList() {
        if (mCacheWhiteList != null) {
          return Observable.just(mCacheWhiteList);
        }
        // Only built here; the remote call runs only if the concat below subscribes to it.
        Observable<List<String>> sRemoteObservable = mStickerRemoteDataSource.getStickerWhiteList()
                .doOnNext(list -> {
                    mCacheWhiteList = list;
                    mStickerLocalDataSource.saveWhiteListToLocal(list);
                });
        // first() takes the local list if the local source emits one, even an empty one, and the
        // remote source is then never subscribed. The filter turns a null or empty value into an
        // empty stream. If the local source completes without emitting, the remote list is used,
        // and first() errors if neither emits. A local hit does not fill mCacheWhiteList.
        return mStickerLocalDataSource.getStickerWhiteList()
                .concatWith(sRemoteObservable)
                .first()
                .filter(list -> list != null && !list.isEmpty());
    }
}

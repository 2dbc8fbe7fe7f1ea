/*
 * Remote side of the sticker store: each of the four methods passes straight through to StoreApi
 * or FileDownloadApi and returns that Observable unchanged, with no caching, mapping or threading
 * added here. Instances hold only those two APIs, so StoreStickerDataFactory.creator() can build a
 * new one on each call.
 */
package com.ixvirio.app.data.repository.datasource.store;

import com.ixvirio.app.data.entity.DownloadResultEntity;
import com.ixvirio.app.data.entity.store.StickerEntity;
import com.ixvirio.app.data.entity.store.StickerItemEntity;
import com.ixvirio.app.data.net.download.FileDownloadApi;
import com.ixvirio.app.data.net.store.StoreApi;

import java.util.List;

import rx.Observable;

public class CloudStoreStickerDataStore {

    private final StoreApi mStoreApi;
    private final FileDownloadApi mDownloadApi;

    public CloudStoreStickerDataStore(StoreApi storeApi, FileDownloadApi downloadApi) {
        this.mStoreApi = storeApi;
        this.mDownloadApi = downloadApi;
    }

    /**
     * 获取表情包
     *
     * @return List<StickerEntity>
     */
    public Observable<List<StickerEntity>> getStoreStickerList() {
        return mStoreApi.getStoreStickerList();
    }

    /**
     * 获取所有表情信息
     *
     * @return Observable<List < StickerItemEntity>>
     */
    public Observable<List<StickerItemEntity>> getAllStickerItem(int stickerId) {
        return mStoreApi.getAllStickerItem(stickerId);
    }

    /**
     * 检测表情包并获取表情zip地址
     *
     * @return zip地址
     */
    public Observable<String> getFaceZip(int stickerId) {
        return mStoreApi.getFaceZip(stickerId);
    }

    /**
     * Takes any URL, such as the one getFaceZip emits, plus a target path, and relays the result
     * stream from FileDownloadApi.
     */
    public Observable<DownloadResultEntity> downloadZip(String zipUrl, String savePath) {
        return mDownloadApi.download(zipUrl, savePath);
    }
}
